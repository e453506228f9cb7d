/*
 * Robolectric tests for the person area: renaming and changing the avatar on the profile screen,
 * daily sign-in and the score screen, the settings rows that clear caches and history, and the
 * about screen. Shared navigation and waiting come from AccountTest. openProfile starts the
 * profile screen for a result, so rename tests can feed that result back to Home and check the
 * header. seedImageCache writes straight into Glide's disk cache by reflection, so tests can check
 * that the avatar upload and the image-cache cleanup delete the file.
 */
package com.minotix.heclass;

import static com.minotix.heclass.AccountTest.awaitToast;
import static com.minotix.heclass.AccountTest.clickRowTitled;
import static com.minotix.heclass.AccountTest.person;
import static com.minotix.heclass.AccountTest.personTab;
import static com.minotix.heclass.AccountTest.shadowIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.caimuhao.rxpicker.RxPicker;
import com.minotix.heclass.constant.FileConstant;
import com.minotix.heclass.helper.SearchTagHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.activity.AboutActivity;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.ScoreActivity;
import com.minotix.heclass.ui.activity.SettingActivity;
import com.minotix.heclass.ui.activity.UserInforActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Random;

/** J11-J14: profile (rename, avatar), score and daily sign-in, settings, about. */
public class ProfileTest extends AppTest {

    // ---------- J11 profile ----------

    @Test
    public void renameFromProfile() {
        Activity home = login();
        // The intent is kept so its result can later be fed back to Home.
        Intent started = openProfile(home);
        // next builds the profile screen from the intent Home started.
        Activity info = next(started);
        TextView name = info.findViewById(R.id.tv_username);
        assertEquals(UserInforHelper.getUserInfor().getUserName(), name.getText().toString());
        Dialog input = renameDialog(info);
        ((EditText) input.findViewById(R.id.et_input)).setText("小明同学");
        input.findViewById(R.id.input_confirm).performClick();
        awaitToast("修改成功");
        assertEquals("小明同学", name.getText().toString());
        assertEquals("小明同学", UserInforHelper.getUserInfor().getUserName());
        // The profile screen sets RESULT_OK so the screen that opened it knows to refresh.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(info).getResultCode());
        // Robolectric does not deliver results by itself, so the result is handed to Home and
        // shadowIdle runs the work it triggers.
        Shadows.shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        shadowIdle();
        assertEquals("小明同学", ((TextView) person(home).getView().findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void renameNeedsText() {
        Activity info = next(openProfile(login()));
        Dialog input = renameDialog(info);
        input.findViewById(R.id.input_confirm).performClick();
        // Confirming with an empty field gives a toast and leaves the dialog open.
        assertEquals("请输入内容", toast());
        assertTrue(input.isShowing());
    }

    /** The picked photo is compressed and sent; the avatar's cached copy (at GlideHelper's address) is dropped. */
    @Test
    public void newAvatarIsUploadedAndItsCachedCopyDropped() throws Exception {
        Activity info = next(openProfile(login()));
        // Seeded at the URL built from the user's key, the address the avatar is loaded from.
        File cached = seedImageCache("http://image.sample-host.example/DataImages/"
                + UserInforHelper.getUserInfor().getUserKey() + ".jpg");
        // The picker hands back this photo's path on its next pick.
        RxPicker.setNextPick(photo().getPath());
        clickRowTitled(info.findViewById(R.id.rv_main), "修改头像");
        awaitToast("修改头像成功");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(info).getResultCode());
        // The upload succeeded and the seeded cache file was deleted.
        assertFalse(cached.exists());
    }

    // ---------- J12 score and daily sign-in ----------

    @Test
    public void dailySignInOnceADayAddsToTheScore() {
        Activity home = login();
        TextView now = home.findViewById(R.id.tv_now_sign);
        // A newly logged-in user starts at 0.
        assertEquals("当前积分 : 0", now.getText().toString());
        home.findViewById(R.id.tv_sign).performClick();
        // Each sign-in adds 5 points.
        awaitToast("签到成功，获得5积分");
        home.findViewById(R.id.tv_sign).performClick();
        // A second sign-in on the same day is refused, so the score stays at 5.
        awaitToast("今天已经签到过了");
        assertEquals("当前积分 : 5", now.getText().toString());
        clickRowTitled(personTab(home), "签到领积分");
        Activity score = next(home);
        assertEquals(ScoreActivity.class, score.getClass());
        TextView total = score.findViewById(R.id.tv_jifen);
        // The score screen loads its total asynchronously, so this waits for it.
        await(() -> "当前积分 : 5".equals(total.getText().toString()));
    }

    @Test
    public void signInLoggedOutOpensLogin() {
        // Nobody is logged in, so signing in leads to the login screen.
        Activity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.tv_sign).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------- J13 settings ----------

    @Test
    public void settingsClearCachesAndHistoryAndShowVersion() throws Exception {
        // Settings can be reached without logging in.
        Activity home = start(HomeActivity.class, new Intent());
        clickRowTitled(personTab(home), "系统设置");
        Activity settings = next(home);
        assertEquals(SettingActivity.class, settings.getClass());
        RecyclerView rows = settings.findViewById(R.id.rv_main);
        assertTrue(hasSubtitle(rows, "Ver :" + BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")"));

        File image = seedImageCache("http://image.sample-host.example/DataImages/any.jpg");
        clickRowTitled(rows, "清理图片缓存");
        // Each clearing row asks first; the confirm button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        awaitToast("清理图片缓存成功");
        assertFalse(image.exists());

        File page = new File(FileConstant.PATH_CACHE, "page.html");
        // Passes when the cache directory already exists or mkdirs creates it.
        assertTrue(page.getParentFile().isDirectory() || page.getParentFile().mkdirs());
        assertTrue(page.createNewFile());
        clickRowTitled(rows, "清理软件缓存");
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        awaitToast("清理成功");
        assertFalse(page.exists());

        // A saved search tag gives the clearing step something to remove.
        SearchTagHelper.add("分数");
        clickRowTitled(rows, "清空搜索历史");
        // Clearing the search history asks for no confirmation.
        assertEquals("已清空搜索历史", toast());
        assertTrue(SearchTagHelper.get().isEmpty());
    }

    // ---------- J14 about ----------

    @Test
    public void aboutShowsLogoNameVersionAndCopyright() {
        Activity home = start(HomeActivity.class, new Intent());
        clickRowTitled(personTab(home), "关于合·云课堂");
        Activity about = next(home);
        assertEquals(AboutActivity.class, about.getClass());
        String app = about.getString(R.string.app_name);
        assertNotNull(((ImageView) about.findViewById(R.id.about_logo)).getDrawable());
        assertEquals(app + " v" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.about_appname)).getText().toString());
        assertEquals("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " " + app + " All Rights Reserved",
                ((TextView) about.findViewById(R.id.about_copyright)).getText().toString());
    }

    // ---------- helpers ----------

    /** The person tab's header: opens the profile screen for a result; returns the intent it started. */
    private static Intent openProfile(Activity home) {
        // Opens the person tab first so person(home) has a view to find the header in.
        personTab(home);
        person(home).getView().findViewById(R.id.v_header).performClick();
        // Started for a result, which is what lets renameFromProfile hand a result back to Home.
        Intent started = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UserInforActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Dialog renameDialog(Activity info) {
        clickRowTitled(info.findViewById(R.id.rv_main), "修改昵称");
        return ShadowDialog.getLatestDialog();
    }

    /** A photo as a gallery gives it: a 600x600 PNG of noise (over Luban's 100 KB, so it gets compressed). */
    private static File photo() throws IOException {
        // 600 by 600 RGB pixels is 1,080,000 raw bytes, and random noise barely compresses, so the
        // PNG stays well over 100 KB.
        BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        // Seed 1 gives the same noise on every run.
        Random r = new Random(1);
        for (int x = 0; x < 600; x++) for (int y = 0; y < 600; y++) img.setRGB(x, y, r.nextInt());
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "photo.png");
        javax.imageio.ImageIO.write(img, "png", f);
        return f;
    }

    /** Puts an image into Glide's disk cache as if it had been downloaded from url; returns the cached file. */
    private static File seedImageCache(String url) throws Exception {
        // Glide's engine and its disk-cache provider are private fields, so they are reached by
        // reflection.
        Field engine = Glide.class.getDeclaredField("engine"), provider = Engine.class.getDeclaredField("diskCacheProvider");
        engine.setAccessible(true);
        provider.setAccessible(true);
        Object lazy = provider.get(engine.get(Glide.get(RuntimeEnvironment.getApplication())));
        // getMethod looks on the provider's runtime class; setAccessible allows the call even
        // where that class is not public.
        Method get = lazy.getClass().getMethod("getDiskCache");
        get.setAccessible(true);
        DiskCache cache = (DiskCache) get.invoke(lazy);
        // The writer creates an empty file; returning true keeps the entry in the cache.
        cache.put(new GlideUrl(url), file -> {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                // Returning false means nothing is committed, so the get below would find nothing
                // and the test fails.
                return false;
            }
        });
        // Looks the key up again to get the cached file's location; a non-null file shows the seed
        // took.
        File cached = cache.get(new GlideUrl(url));
        assertNotNull(cached);
        return cached;
    }

    private static boolean hasSubtitle(RecyclerView rows, String text) {
        // getChildCount counts only rows that are laid out, so rows scrolled off screen are not
        // checked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView sub = rows.getChildAt(i).findViewById(R.id.menu_subtitle);
            if (text.equals(sub.getText().toString())) return true;
        }
        return false;
    }
}
