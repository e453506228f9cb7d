package com.minotix.heclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.ui.fragment.FragmentPerson;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.Utils;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import standin.school.SchoolServer;

/**
 * Base of the app's tests: one stand-in server for the whole run, the app pointed at it by the
 * heclass.baseUrl setting before Robolectric creates xApplication.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final SchoolServer server = SchoolServer.start();

    static {
        System.setProperty("heclass.baseUrl", server.getBaseUrl());
    }

    private static final AtomicInteger phones = new AtomicInteger();

    /**
     * App and library statics outlive Robolectric's per-test reset: each test starts logged out with an
     * empty cache, utilcode on this test's Application, a new EventBus (earlier tests' screens stay
     * subscribed), Glide anew and ButterKnife's clicks on (the message that turns them back on dies with a test's looper).
     */
    @Before
    public void resetApp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Glide and the database would keep an earlier test's Application (Glide's loads under way keep their
        // pools); Retrofit may have been made before the stand-in's address was set.
        forget(com.bumptech.glide.Glide.class, "glide");
        forget(com.minotix.heclass.greendao.GreenDaoManager.class, "instance");
        forget(com.minotix.heclass.api.ApiManager.class, "instance");
        ApiInterceptor.updateToken("");
        UserInforHelper.clean();
        CacheDoubleUtils.getInstance().clear();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Drops a singleton, so that its next use makes it anew. */
    public static void forget(Class<?> singletonClass, String field) {
        try {
            java.lang.reflect.Field f = singletonClass.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** xApplication sets OkDownload's singleton, which may be set only once a process: let the next test's set it. */
    @After
    public void releaseDownloader() {
        forget(com.liulishuo.okdownload.OkDownload.class, "singleton");
    }

    /** A new account on the stand-in server (password 123456, WeChat union "union-" + wechatCode, or none). */
    public static String newUser(String wechatCode) {
        String phone = String.format("139%08d", phones.incrementAndGet());
        server.registerUser(phone, EncryptDes.Encrypt("123456"), wechatCode == null ? "" : "union-" + wechatCode);
        return phone;
    }

    /** Logs a new user in through the login screen, as a user would; returns the Home screen it opens. */
    public static Activity login() {
        String phone = newUser("wx" + phones.get());
        Activity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login_commit).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Runs the main looper and waits (the app talks to the server on Rx io threads) until the condition holds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View v) {
        v.performClick();
        await(() -> true);
    }

    /** Selects a Home tab by its menu id; returns the view of its fragment. */
    public static View tab(Activity home, int menuId, Class<? extends Fragment> cls) {
        click(home.findViewById(menuId));
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    public static String toast() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return t == null ? null : ShadowToast.getTextOfLatestToast();
        View v = t.getView();
        return ((TextView) (v instanceof TextView ? v : v.findViewById(android.R.id.message))).getText().toString();
    }

    /** The data of a list's adapter (empty while it has none). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData() : new ArrayList<>();
    }

    /** The view of the row at the adapter position, once laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at the adapter position, or its child view childId (not 0), as a user would. */
    public static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        click(childId == 0 ? row : row.findViewById(childId));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The next activity the given one started. */
    public static Intent started(Activity from) {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The screen the Person tab's menu row with that tag opens. */
    public static Activity personMenu(Activity home, int tag) {
        RecyclerView menu = tab(home, R.id.menu_home_person, FragmentPerson.class).findViewById(R.id.rv_main);
        List<MenuBean> items = rows(menu);
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getTag() != null && items.get(i).getTag() == tag) clickRow(menu, i, 0);
        return next(home);
    }

    /** Starts an activity as the system would and waits until it has settled. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The next activity the given one started, launched for real. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        return next(intent);
    }

    /** Launches the activity an intent names. */
    public static Activity next(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
