/*
 * Drives the login, register and password screens under Robolectric against the test server that
 * AppTest starts, each test making its own accounts with newUser so no test sees another's data. A
 * test types into fields, taps buttons, and, where the flow asks WeChat, answers with
 * WeChat.authorize or WeChat.reply. Server replies arrive off the main thread, so anything that
 * waits on the server goes through await, awaitToast or awaitNext, which keep idling the main
 * looper. Refusals decided on the screen itself are read at once with toast(). Results are checked
 * on the next started activity, the latest toast, and LoginHelper, SpUser and UserInforHelper
 * state.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.shared.SpUser;
import com.minotix.heclass.ui.activity.AccountBindActivity;
import com.minotix.heclass.ui.activity.ForgetPasswrodActivity;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.ModifyPasswordActivity;
import com.minotix.heclass.ui.activity.RegisterActivity;
import com.minotix.heclass.ui.activity.WebActivity;
import com.minotix.heclass.ui.activity.WeiXinBingActivity;
import com.minotix.heclass.ui.fragment.FragmentPerson;
import com.minotix.heclass.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J4-J10: password and WeChat login, binding, register, forgotten and changed password, logout. */
public class AccountTest extends AppTest {

    /**
     * Counter for the phone numbers that registerOpensHome signs up, e.g. 13700000001 on its first
     * run. These numbers start with 137, while newUser's start with 139, so they never collide
     * with an existing account.
     */
    private static int phones;

    // ---------- J4 password login ----------

    @Test
    public void passwordLoginOpensHome() {
        // The account gets the union "union-j4", so a password login goes straight to Home rather
        // than to the WeChat binding screen that passwordLoginWithoutUnionBindsWeChat reaches.
        String phone = newUser("j4");
        // awaitNext waits for the server's reply, which makes the login screen start its next
        // activity.
        assertEquals(HomeActivity.class, awaitNext(passwordLogin(loginScreen(), phone, "123456")).getClass());
        assertTrue(LoginHelper.isLogin());
        assertEquals(phone, SpUser.getUsername());
    }

    @Test
    public void passwordLoginRefusals() {
        Activity login = loginScreen();
        // The commit button starts disabled while both fields are empty.
        assertFalse(login.findViewById(R.id.btn_login_commit).isEnabled());
        // Blank input is refused on the screen itself, so the toast is read at once without
        // waiting.
        passwordLogin(login, " ", " ");
        assertEquals("请输入用户名或密码", toast());
        // Every newUser account has the password 123456, so 654321 must be refused by the server,
        // which is why this one is awaited.
        passwordLogin(login, newUser("j4b"), "654321");
        awaitToast("密码错误");
        // A 137 number that newUser never makes, and one above the values registerOpensHome
        // reaches, so the server has no such user.
        passwordLogin(login, "13700009999", "123456");
        awaitToast("用户不存在");
        assertFalse(LoginHelper.isLogin());
        // None of the three failed attempts may open another screen.
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
    }

    // ---------- J5 WeChat login ----------

    @Test
    public void weChatLoginWithOneAccountOpensHome() {
        String phone = newUser("j5");
        // A single account bound to this WeChat code logs in directly, with no choice to make.
        assertEquals(HomeActivity.class, awaitNext(weChatLogin("j5")).getClass());
        assertEquals(phone, UserInforHelper.getUserInfor().getUserId());
    }

    @Test
    public void weChatLoginWithSeveralAccountsLetsTheUserChoose() {
        // Two accounts made with the same code share the union "union-j5m", so the login must
        // offer both.
        newUser("j5m");
        String second = newUser("j5m");
        Activity login = weChatLogin("j5m");
        // The choice appears as a dialog once the server answers, so wait until its list is
        // present.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog) != null);
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        assertEquals(2, users.getAdapter().getItemCount());
        // Picking row 1 must log in as the second account, as the user-id check below confirms.
        users.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(HomeActivity.class, awaitNext(login).getClass());
        assertEquals(second, UserInforHelper.getUserInfor().getUserId());
    }

    @Test
    public void weChatLoginWithoutAccountBindsOne() {
        // This account has no union, and no account is bound to "j5n", so WeChat login leads to
        // the bind screen.
        String phone = newUser(null);
        Activity bind = awaitNext(weChatLogin("j5n"));
        assertEquals(AccountBindActivity.class, bind.getClass());
        type(bind, R.id.et_bind_user, phone);
        // A wrong password on the bind screen is refused by the server and the screen stays open.
        type(bind, R.id.et_bind_password, "000000");
        bind.findViewById(R.id.btn_bind_commit).performClick();
        awaitToast("密码错误");
        type(bind, R.id.et_bind_password, "123456");
        bind.findViewById(R.id.btn_bind_commit).performClick();
        assertEquals(HomeActivity.class, awaitNext(bind).getClass());
        // After a successful bind, the account carries the union built from the WeChat code used.
        assertEquals("union-j5n", UserInforHelper.getUserInfor().getUnionId());
    }

    @Test
    public void weChatReplyToAnotherRequestIsRefused() {
        newUser("j5x");
        Activity login = loginScreen();
        login.findViewById(R.id.iv_weixin).performClick();
        // The WeChat reply is delivered straight to WXEntryActivity with state 1, and the screen
        // rejects it on the spot, without a server call, so the toast is read at once.
        start(WXEntryActivity.class, WeChat.reply("j5x", "{\"state\":1}"));
        assertEquals("非法操作，未授权调用", toast());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
    }

    // ---------- J6 bind WeChat after a password login (J4's branch for an account without union id) ----------

    @Test
    public void passwordLoginWithoutUnionBindsWeChat() {
        // Without a union, a password login does not finish; it opens the WeChat binding screen
        // first.
        String phone = newUser(null);
        Activity bind = awaitNext(passwordLogin(loginScreen(), phone, "123456"));
        assertEquals(WeiXinBingActivity.class, bind.getClass());
        // The user is not yet logged in while the binding is pending.
        assertFalse(LoginHelper.isLogin());
        bind.findViewById(R.id.v_bind_weixin).performClick();
        // Answering the binding request completes the login and binds union-j6.
        WeChat.authorize("j6");
        assertEquals(HomeActivity.class, awaitNext(bind).getClass());
        assertEquals("绑定成功", toast());
        assertEquals("union-j6", UserInforHelper.getUserInfor().getUnionId());
        assertEquals(phone, SpUser.getUsername());
    }

    // ---------- J7 register ----------

    @Test
    public void registerOpensHome() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_login_regedit).performClick();
        Activity reg = next(login);
        // Pre-increment gives each call a fresh four-digit suffix, so a repeated run inside one
        // process never signs up the same number twice.
        String phone = String.format("1370000%04d", ++phones);
        fillRegister(reg, phone, "123456", "123456");
        // The agreement box must be ticked, or the commit is refused first, as registerChecks
        // shows.
        reg.findViewById(R.id.cb_box).performClick();
        reg.findViewById(R.id.btn_commit).performClick();
        // Registration also goes through WeChat, and the new account gets its union from this
        // code.
        WeChat.authorize("j7");
        assertEquals(HomeActivity.class, awaitNext(reg).getClass());
        assertEquals("注册成功", toast());
        assertEquals(phone, SpUser.getUsername());
        assertEquals("union-j7", UserInforHelper.getUserInfor().getUnionId());
    }

    @Test
    public void registerChecks() {
        // Started directly, without a login screen, to check the refusals one after another on one
        // screen.
        Activity reg = start(RegisterActivity.class, new Intent());
        // A valid form with the agreement unticked shows that the agreement is checked first.
        fillRegister(reg, "13700001234", "123456", "123456");
        reg.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先阅读并同意《示例科技用户注册协议》", toast());
        // Ticked once, the box stays ticked for every later attempt in this test.
        reg.findViewById(R.id.cb_box).performClick();
        // Ten digits instead of eleven are refused as a phone number.
        fillRegister(reg, "1370000123", "123456", "123456");
        reg.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号码", toast());
        // Five characters are refused. The toast's wording is asserted as shown.
        fillRegister(reg, "13700001234", "12345", "12345");
        reg.findViewById(R.id.btn_commit).performClick();
        assertEquals("密码长度必须大于6位", toast());
        fillRegister(reg, "13700001234", "123456", "123457");
        reg.findViewById(R.id.btn_commit).performClick();
        assertEquals("两次输入的密码不相同，请检查", toast());
        // A phone that newUser already registered passes the local checks, and only the server
        // refuses it, after WeChat answers.
        fillRegister(reg, newUser(null), "123456", "123456");
        reg.findViewById(R.id.btn_commit).performClick();
        WeChat.authorize("j7b");
        awaitToast("该手机号已注册");
        assertNull(Shadows.shadowOf(reg).peekNextStartedActivity());
        reg.findViewById(R.id.tv_agreement).performClick();
        // getNextStartedActivity consumes the intent, so the agreement link is the only screen
        // this test expects to find.
        Intent web = Shadows.shadowOf(reg).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("许可协议", web.getStringExtra("name"));
    }

    // ---------- J8 forgot password ----------

    @Test
    public void forgotPasswordResetsItAfterWeChatConfirms() {
        String phone = newUser("j8");
        Activity login = loginScreen();
        login.findViewById(R.id.tv_login_forget).performClick();
        Activity forget = next(login);
        assertEquals(ForgetPasswrodActivity.class, forget.getClass());
        // The phone and the new password are typed before the commit, which then asks WeChat to
        // confirm the owner.
        type(forget, R.id.et_user, phone);
        type(forget, R.id.et_password, "654321");
        forget.findViewById(R.id.btn_commit).performClick();
        // The same code as the account's own union confirms the reset.
        WeChat.authorize("j8");
        // After the reset, the forget screen starts the screen that the next line logs in on with
        // the new password.
        Activity again = awaitNext(forget);
        assertEquals("重置密码成功，请登录", toast());
        // Logging in with 654321 proves the server stored the new password.
        assertEquals(HomeActivity.class, awaitNext(passwordLogin(again, phone, "654321")).getClass());
    }

    @Test
    public void forgotPasswordRefusals() {
        String phone = newUser("j8b");
        // A second account whose union ("union-j8c") belongs to someone else, used to confirm from
        // the wrong WeChat.
        newUser("j8c");
        Activity forget = start(ForgetPasswrodActivity.class, new Intent());
        type(forget, R.id.et_user, phone);
        // A short password is refused before WeChat is asked.
        type(forget, R.id.et_password, "12345");
        forget.findViewById(R.id.btn_commit).performClick();
        assertEquals("密码长度需大于6位", toast());
        type(forget, R.id.et_password, "654321");
        forget.findViewById(R.id.btn_commit).performClick();
        // Confirming with another account's WeChat is refused by the server.
        WeChat.authorize("j8c");
        awaitToast("微信验证失败，请使用绑定的微信");
        // The password field still holds 654321, so only the unknown phone can cause the next
        // refusal.
        type(forget, R.id.et_user, "13700009998");
        forget.findViewById(R.id.btn_commit).performClick();
        WeChat.authorize("j8b");
        awaitToast("用户不存在");
        // None of the refusals may leave this screen.
        assertNull(Shadows.shadowOf(forget).peekNextStartedActivity());
    }

    // ---------- J9 change password ----------

    @Test
    public void changePasswordAfterWeChatConfirms() {
        // Both fields match, so the commit goes on to ask WeChat.
        Activity modify = modifyPasswordScreen("654321", "654321");
        // login() binds the union "union-wx<n>", so removing the prefix gives back the code that
        // matches this user's own WeChat.
        WeChat.authorize(UserInforHelper.getUserInfor().getUnionId().substring("union-".length()));
        awaitToast("修改密码成功");
        // On success the change-password screen closes itself.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changePasswordRefusals() {
        // The mismatch is caught on the screen, so the toast is read at once.
        Activity modify = modifyPasswordScreen("654321", "654320");
        assertEquals("两次输入的密码不相同", toast());
        // Once the second field matches, the next commit reaches the WeChat step.
        type(modify, R.id.et_password2, "654321");
        modify.findViewById(R.id.btn_commit).performClick();
        // This account's WeChat belongs to someone else, so confirming with it must fail and keep
        // the screen open.
        newUser("j9other");
        WeChat.authorize("j9other");
        awaitToast("微信验证失败，请使用绑定的微信");
        assertFalse(modify.isFinishing());
    }

    // ---------- J10 log out ----------

    @Test
    public void logoutFromPersonTab() {
        Activity home = login();
        // Opening the message tab stores chat groups in the database, so the wipe at logout can be
        // seen below.
        home.findViewById(R.id.menu_home_message).performClick();
        // Wait until the groups are stored, or an empty table below would prove nothing.
        await(() -> !SQL.getInstance().getChatGroup().isEmpty());
        clickRowTitled(personTab(home), "退出登陆");
        // Logging out asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        // Home opens the login screen for a result, and that intent is needed later to hand the
        // result back.
        Intent started = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        // By the time the login screen is up, the session, the stored chat groups and the saved
        // password are cleared.
        next(started);
        assertFalse(LoginHelper.isLogin());
        assertTrue(SQL.getInstance().getChatGroup().isEmpty());
        assertEquals("", SpUser.getPassword());
        // Home gets a cancelled result, as if the user backed out of the login screen, and it must
        // then show the logged-out name.
        Shadows.shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null);
        shadowIdle();
        assertEquals("点击登录", ((TextView) person(home).getView().findViewById(R.id.tv_username)).getText().toString());
    }

    // ---------- helpers (ProfileTest uses them too) ----------

    static void awaitToast(String text) {
        // Each poll calls toast(), which idles the main looper, so a toast posted after a server
        // reply is seen.
        await(() -> text.equals(toast()));
    }

    static void shadowIdle() {
        // Runs only what is already queued on the main looper. Unlike await, it does not wait for
        // work on other threads.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen opens another one (after the server's reply) and launches it. */
    static Activity awaitNext(Activity from) {
        // The server reply arrives on another thread, so poll until the screen has started its
        // next activity, then launch that activity.
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Home's person tab, opened by its navigation item; returns its menu list. */
    static RecyclerView personTab(Activity home) {
        // Taps Home's person navigation item, then returns the menu list from the fragment's view.
        return tab(home, R.id.menu_home_person, FragmentPerson.class).findViewById(R.id.rv_main);
    }

    /**
     * Returns the first FragmentPerson the activity holds. It fails if the tab was never opened.
     */
    static Fragment person(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof FragmentPerson) return f;
        throw new AssertionError("no person tab");
    }

    /** A tap on the menu row (MenuAdapter) with this title. */
    static void clickRowTitled(RecyclerView list, String title) {
        // The rows are MenuBean items, so the row's title is read from the adapter's data rather
        // than from the views.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A linear search from the top. A title that is not in the list runs past the end of the
        // data and throws.
        int row = 0;
        while (!title.equals(((MenuBean) adapter.getData().get(row)).getTitle())) row++;
        // Scrolling makes RecyclerView bind the row, so its view holder exists for the click.
        list.scrollToPosition(row);
        shadowIdle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Lets the main looper run whatever the row's click posted.
        shadowIdle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Activity loginScreen() {
        return start(LoginActivity.class, new Intent());
    }

    /**
     * Returns the same login screen, so a caller can pass it to awaitNext or reuse it for another
     * attempt.
     */
    static Activity passwordLogin(Activity login, String phone, String password) {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login_commit).performClick();
        return login;
    }

    /** The login screen's WeChat button, then WeChat's reply with this code. */
    private static Activity weChatLogin(String code) {
        // The WeChat button sends the authorization request, and authorize answers it as the user
        // would in WeChat.
        Activity login = loginScreen();
        login.findViewById(R.id.iv_weixin).performClick();
        WeChat.authorize(code);
        return login;
    }

    private static void fillRegister(Activity reg, String phone, String pass1, String pass2) {
        // All three fields are overwritten on every call, so each attempt in registerChecks starts
        // from exactly the values given.
        type(reg, R.id.et_user, phone);
        type(reg, R.id.et_password1, pass1);
        type(reg, R.id.et_password2, pass2);
    }

    /** Home, person tab, account security, change password: fills both fields and submits. */
    private static Activity modifyPasswordScreen(String pass1, String pass2) {
        // Logged in through login(), so the account has a union for the WeChat confirmation that
        // follows.
        Activity home = login();
        clickRowTitled(personTab(home), "账户安全");
        Activity safe = next(home);
        // Account security is a second menu list with the same row layout, so clickRowTitled works
        // on it too.
        clickRowTitled(safe.findViewById(R.id.rv_main), "修改密码");
        Activity modify = next(safe);
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        type(modify, R.id.et_password1, pass1);
        type(modify, R.id.et_password2, pass2);
        // The commit is tapped here, so callers only wait for the resulting toast or the WeChat
        // step.
        modify.findViewById(R.id.btn_commit).performClick();
        return modify;
    }
}
