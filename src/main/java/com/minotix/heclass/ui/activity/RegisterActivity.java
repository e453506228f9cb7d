/*
 * Registers a new account in two stages. Tapping commit copies the phone number, both passwords
 * and the optional inviter code into fields, checks them, and starts a WeChat login tagged with
 * the register state. The WeChat result comes back as a WeiXinLoginEvent on the main thread, and
 * onEvent passes its code to register. register checks the same fields again, encrypts the
 * password and posts a "User" request. On success the returned user goes to LoginHelper.login, its
 * token goes to ApiInterceptor and the home screen opens; on failure only a toast appears.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.minotix.heclass.eventbean.WeiXinLoginEvent;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.utils.EditTextInputHelper;
import com.minotix.heclass.widget.SmoothCheckBox;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    @Override
    protected int getTitleBarId() {
        return R.id.tb_register_title;
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @BindView(R.id.et_user)
    EditText etUser;

    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;

    @BindView(R.id.et_inviter_id)//邀请码
    EditText etInviterId;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.cb_box)
    SmoothCheckBox cbBox;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Ties the commit button to the three required text fields; the inviter field is not added, so
     * it plays no part in this helper.
     */
    private EditTextInputHelper mEditTextInputHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(btnCommit, false);
        mEditTextInputHelper.addViews(etUser, etPassword1, etPassword2);
    }

    @Override
    protected void onDestroy() {
        // The views added in initView are released before the base class tears down.
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back opens the login screen through startActivityFinish instead of the default back
        // behaviour.
        startActivityFinish(LoginActivity.class);
    }

    // State 3 marks a WeChat login started from the register screen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinLoginEvent weiXinLogin) {
        // Only events with the register state and a non-empty code go on to register, so WeChat
        // results meant for other screens are ignored.
        if (weiXinLogin != null && weiXinLogin.getState() == WeiXinLoginStateBean.STATE.STATE_REGISTER && !StringHelper.isNullorEmpty(weiXinLogin.getCode())) {
            register(weiXinLogin.getCode());
        }
    }

    /**
     * Filled by the commit click and read later by register when the WeChat event arrives, so they
     * hold the submitted values, not what the boxes contain at that moment.
     */
    private String user;
    private String pass1;
    private String pass2;
    private String inviterId;

    /**
     * Shows a toast for the first broken rule and returns false: agreement box ticked, exactly 11
     * characters matching RegexUtils' mobile pattern, both passwords at least 6 characters,
     * passwords equal.
     */
    private boolean checkInput() {
        if (!cbBox.isChecked()) {
            toast("请先阅读并同意《示例科技用户注册协议》");
            return false;
        }

        if (user.length() != 11 || !RegexUtils.isMobileExact(user)) {
            toast("请输入正确的手机号码");
            return false;
        }

        if (pass1.length() < 6 || pass2.length() < 6) {
            toast("密码长度必须大于6位");
            return false;
        }

        if (!pass1.equals(pass2)) {
            toast("两次输入的密码不相同，请检查");
            return false;
        }

        if (StringHelper.isNullorEmpty(user)) {
            toast("请输入用户名");
            return false;
        }

        return true;
    }


    private void register(String wxCode) {
        if (!checkInput()) {
            return;
        }
        showLoading();
        // The encrypted string is both sent to the server and later handed to LoginHelper.
        String pass = EncryptDes.Encrypt(pass1);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUserId(user);
        // The default display name is the fixed prefix plus the last four digits; for a number
        // ending in 1234, substring(7, 11) yields "1234".
        baseRequest.setUserName("示例学习用户" + user.substring(user.length() - 4, user.length()));
        baseRequest.setPassword(pass);
        baseRequest.setUserSex("");
        baseRequest.setUserCardType("");
        baseRequest.setUserCardNo("");
        baseRequest.setUserAddress("");
        baseRequest.setUserInviterID(inviterId);//邀请码
        baseRequest.setUserOpenId("");
        baseRequest.setVersion("" + AppUtils.getAppVersionCode());
        baseRequest.setUserUnionId("");
        baseRequest.setUserCode(wxCode);

        Api.post("User", baseRequest)
                .subscribe(new ApiCall<UserInfor>(UserInfor.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfor userInfor) throws Throwable {
                        cancelLoading();
                        toast("注册成功");
                        // The phone number and the encrypted password are stored with the user.
                        // The response token is then installed before the home screen replaces
                        // this one.
                        LoginHelper.login(userInfor, user, pass);
                        ApiInterceptor.updateToken(userInfor.getToken());
                        startActivityFinish(HomeActivity.class);
                    }

                    @Override
                    public void onLoaded(UserInfor userInfor, String message) throws Throwable {
                        throwDataError(message);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        cancelLoading();
                        toast(t);
                    }

                });
    }


    @OnClick({R.id.btn_commit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                user = etUser.getText().toString().trim();
                pass1 = etPassword1.getText().toString().trim();
                pass2 = etPassword2.getText().toString().trim();
                inviterId = etInviterId.getText().toString().trim();
                if (!checkInput()) {
                    return;
                }
                // No account is created here. This only starts the WeChat login, and registration
                // continues in onEvent once the code arrives.
                WeixinHelper.getInstance().wxLogin(WeiXinLoginStateBean.STATE.STATE_REGISTER);
                break;
            case R.id.tv_agreement:
                WebActivity.show(getActivity(), "http://api.demo.example/register/agreement.html", "许可协议");
                break;
        }
    }

}
