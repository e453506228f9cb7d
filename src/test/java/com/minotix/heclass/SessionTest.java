/*
 * Exercises app start and session upkeep against the test server. Covered cases: the version check
 * leading to the upgrade screen or to home, the APK download and install intent, a failed
 * download, the guest token, token refresh, logout on an unknown token, a failed refresh, and
 * clock resync. Tests set up their cases by reaching into shared state directly. They use SpToken,
 * ApiInterceptor.updateToken and LocalTimeHelper's private mTime through reflection. The server's
 * version is restored in a finally block so later launches see no upgrade.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.apibean.VersionBean;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.FileConstant;
import com.minotix.heclass.helper.LocalTimeHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.shared.SpToken;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.QuestionActivity;
import com.minotix.heclass.ui.activity.UpgradeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.lang.reflect.Field;

import static com.minotix.heclass.Messaging.*;

/** J1 start (the version check), J2 upgrade, J3 session upkeep (guest token, token refresh, time resync). */
public class SessionTest extends AppTest {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue and gives
     * null when nothing was started.
     */
    private static Intent startedByApp() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // FileConstant's storage root is an earlier test's (set when the class loaded).
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstant.PATH_HOME).getParentFile().toPath());
        // With a version newer than the app's, launch() must land on the upgrade screen.
        server.setVersion("9.9.9");
        Intent install;
        try {
            Activity upgrade = launch();
            assertEquals(UpgradeActivity.class, upgrade.getClass());
            assertTrue(text(upgrade.getWindow().getDecorView(), R.id.tv_version_info).contains("9.9.9"));
            upgrade.findViewById(R.id.v_start).performClick();
            // The button text changes to "立即安装" (install now) once the download has finished; only
            // then is the install intent read.
            await(() -> text(upgrade.getWindow().getDecorView(), R.id.tv_btn_info).equals("立即安装"));
            install = startedByApp();
        } finally {
            // This restore runs even if an assertion above fails, so other tests' launches are not
            // sent to the upgrade screen.
            server.setVersion(BuildConfig.VERSION_NAME);
        }
        assertEquals("更新下载成功，请安装", toast());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.minotix.heclass.utilcode.fileprovider", install.getData().getAuthority());
        File[] apk = new File(FileConstant.PATH_UPGRADE).listFiles();      // HeClass/Upgrade/<time-uuid>
        // Exactly one downloaded file must be in the upgrade folder.
        assertEquals(1, apk.length);
        assertTrue(new String(FileIOUtils.readFile2BytesByStream(apk[0]), "UTF-8").startsWith("HeClass stand-in upgrade package 9.9.9"));
    }

    @Test
    public void failedDownloadOffersRetry() {
        // Gson's fromJson(String) parses leniently, which is why the unquoted names and single
        // quotes here are accepted. The url points at a loopback port the test expects to refuse,
        // so the download fails.
        VersionBean v = new com.google.gson.Gson().fromJson(
                "{version:'9.9.9',time:'2021-06-01',info:'x',url:'http://127.0.0.1:1/App/download'}", VersionBean.class);
        Activity upgrade = start(UpgradeActivity.class, new Intent().putExtra("data", v));
        View start = upgrade.findViewById(R.id.v_start);
        start.performClick();
        // The start button stays disabled while the download runs and is enabled again when it
        // fails.
        assertFalse(start.isEnabled());
        await(() -> text(upgrade.getWindow().getDecorView(), R.id.tv_btn_info).equals("立即重试"));
        assertTrue(start.isEnabled());
        assertEquals("更新下载失败，请重试", toast());
    }

    @Test
    public void versionCheckFailureOpensHome() {
        // With the server unreachable, the version check fails and the app still opens home.
        offline(() -> assertEquals(HomeActivity.class, launch().getClass()));
    }

    @Test
    public void guestGetsATokenWhenACallNeedsOne() {
        // The app is launched without logging in, so any token it stores comes from the guest
        // path.
        Activity home = launch();
        RecyclerView recommend = home.findViewById(R.id.rv_recommen);
        awaitRows(recommend, 1);
        clickRow(recommend, 0, 0);
        Activity question = next(home);
        assertEquals(QuestionActivity.class, question.getClass());
        ((TitleBar) question.findViewById(R.id.tb_title)).getRightView().performClick();
        await(() -> toast() != null);
        // A token is now stored even though nobody logged in.
        assertFalse(SpToken.getToken().isEmpty());        // User/2's guest token
        assertNull(startedByApp());                       // not sent to log in
        assertEquals("已收藏过该试卷", toast());          // the screen's one failure toast (the server: 请先登录)
    }

    @Test
    public void expiredTokenIsRefreshed() {
        Activity home = login();
        String token = SpToken.getToken();
        // Tokens issued so far become stale. The message tab's calls below can only fill their
        // lists (4 groups, 2 chats) if the token is refreshed.
        server.expireTokens();
        View tab = messageTab(home);
        awaitRows(tab.findViewById(R.id.rv_group_top), 4);
        awaitRows(tab.findViewById(R.id.rv_chat), 2);
        assertNotEquals(token, SpToken.getToken());
        assertTrue(LoginHelper.isLogin());
        assertNull(startedByApp());
    }

    @Test
    public void unknownTokenLogsOut() {
        Activity home = login();
        // The stored token is replaced by one the server never issued.
        ApiInterceptor.updateToken("forgotten-by-the-server");
        messageTab(home);
        // The user is logged out, the login screen is started, and a toast says the login has
        // expired.
        await(() -> !LoginHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), startedByApp().getComponent().getClassName());
        assertEquals("登陆失效，请重新登陆", toast());
    }

    @Test
    public void failedRefreshFailsTheCall() {
        AccountTest.passwordLogin(AccountTest.loginScreen(), newUser("refresh"), "123456");   // Home not opened: no call of its races this one
        await(LoginHelper::isLogin);
        ApiInterceptor.updateToken("forgotten-by-the-server");    // Token/0 answers EMPTY for it
        // The call is made directly through Api.post, so its outcome can be observed with a
        // TestObserver.
        TestObserver<String> chats = Api.post("Message", "3", new BaseRequest()).test();
        await(chats::isTerminated);
        // The call ends with exactly one error and no value, and the user is logged out.
        chats.assertNoValues();                                    // not retried after the logout
        assertEquals(1, chats.errorCount());
        assertFalse(LoginHelper.isLogin());
    }

    @Test
    public void clockDriftIsResynced() throws Exception {
        Activity home = launch();
        Field time = LocalTimeHelper.class.getDeclaredField("mTime");
        time.setAccessible(true);
        // mTime is compared in seconds, so this sets the app's clock one hour (3600 s) behind the
        // device.
        time.setLong(LocalTimeHelper.getInstance(), System.currentTimeMillis() / 1000 - 3600);
        View tab = messageTab(home);
        awaitRows(tab.findViewById(R.id.rv_group_top), 4);
        // After the message tab's calls, the clock must be back within 60 seconds of the device
        // time.
        assertTrue(Math.abs(time.getLong(LocalTimeHelper.getInstance()) - System.currentTimeMillis() / 1000) < 60);
    }
}
