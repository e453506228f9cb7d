/*
 * Login screen with three routes into the app: phone and password, a WeChat authorization code, or
 * picking one of several accounts tied to one WeChat identity. accountLogin posts action "4" on
 * "Login" with the DES-encrypted password. A tap on the WeChat icon starts authorization, and the
 * code comes back as a WeiXinLoginEvent that onEvent passes to weixinLogin, which posts action
 * "5". If that returns several accounts, a ChooseDialog reports the pick to onChooseSuccess, which
 * posts action "6". Each successful route calls LoginHelper.login and opens HomeActivity, except
 * the cases that lead to the WeChat binding or account binding screens.
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.apibean.WeiXinLogin;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.minotix.heclass.eventbean.WeiXinLoginEvent;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.shared.SpUser;
import com.minotix.heclass.ui.dialog.ChooseDialog;
import com.minotix.heclass.utils.EditTextInputHelper;
import com.minotix.heclass.xinterface.OnChooseUser;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录功能
 */
public class LoginActivity extends BaseActivity implements OnChooseUser {
    /**
     * The phone and password fields are handed to EditTextInputHelper together with mCommitView in
     * initView, and the same helper is detached in onDestroy.
     */
    @BindView(R.id.et_login_phone)
    EditText mPhoneView;
    @BindView(R.id.et_login_password)
    EditText mPasswordView;
    @BindView(R.id.btn_login_commit)
    Button mCommitView;
    /**
     * Kept as a field so onChooseSuccess can close the dialog that reported the chosen account.
     */
    private ChooseDialog chooseDialog;
    private EditTextInputHelper mEditTextInputHelper;

    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.tv_login_regedit)
    TextView tvLoginReg;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 where ModifyPasswordActivity and NoticeMessageActivity return R.id.tb_title.
        return 0;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().statusBarDarkFont(false).init();
        mEditTextInputHelper=new EditTextInputHelper(mCommitView,false);
        mEditTextInputHelper.addViews(mPhoneView,mPasswordView);
    }

    @Override
    protected void initData() {
        // Any existing session is ended first, so every login route below starts from a logged-out
        // state.
        if (LoginHelper.isLogin()) LoginHelper.logout();
        // Prefills the last saved username and moves focus to the password field, so a returning
        // user only types the password.
        if (!StringUtils.isTrimEmpty(SpUser.getUsername())) {
            mPhoneView.setText(SpUser.getUsername());
            mPasswordView.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinLoginEvent weiXinLogin) {
        if (weiXinLogin == null) return;
        // Only STATE_LOGIN events with a non-empty code are handled; ModifyPasswordActivity
        // listens for the same event type with STATE_FORGET, so the state tag decides which screen
        // consumes a WeChat callback.
        if (weiXinLogin.getState()==WeiXinLoginStateBean.STATE.STATE_LOGIN&&!StringHelper.isNullorEmpty(weiXinLogin.getCode())) weixinLogin(weiXinLogin.getCode());
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @OnClick({R.id.btn_login_commit, R.id.iv_weixin, R.id.tv_login_forget, R.id.tv_login_regedit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_commit:
                accountLogin();
                break;
            case R.id.iv_weixin:
                // Only starts WeChat authorization; the code arrives later through onEvent, not as
                // a return value here.
                WeixinHelper.getInstance().wxLogin(WeiXinLoginStateBean.STATE.STATE_LOGIN);
                break;
            case R.id.tv_login_forget:
                startActivityFinish(ForgetPasswrodActivity.class);
                break;
            case R.id.tv_login_regedit:
                startActivityFinish(RegisterActivity.class);
                break;
        }
    }

    /**
     * 登录
     */
    public void accountLogin() {
        // Fields are read without trimming, so surrounding spaces are sent as typed.
        final String phone = mPhoneView.getText().toString();
        final String psd = mPasswordView.getText().toString();
        if (StringHelper.isNullorEmpty(phone) || StringHelper.isNullorEmpty(psd)) {
            toast("请输入用户名或密码");
            return;
        }
        showLoading();
        // Only the encrypted form is stored and sent. It is saved through SpUser before the server
        // answers, so credentials stay saved even when this login fails.
        String des = EncryptDes.Encrypt(psd);
        SpUser.setUserInfor(phone, des);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.addDeviceInfor();
        baseRequest.setId(phone);
        baseRequest.setPassword(des);
        Api.post("Login", "4", baseRequest).subscribe(new ApiCall<UserInfor>(UserInfor.class) {
            @Override
            public void onDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(UserInfor o) throws Throwable {
                cancelLoading();
                // An empty union id means the account has no WeChat link yet. Only the token is
                // installed, so WeiXinBingActivity can make authenticated calls, and no full login
                // is recorded. Otherwise the user is fully logged in and sent home.
                if (StringHelper.isNullorEmpty(o.getUnionId())) {
                    ApiInterceptor.updateToken(o.getToken());
                    startActivityFinish(WeiXinBingActivity.class);
                } else {
                    LoginHelper.login(o, o.getUserId(), null);
                    startActivityFinish(HomeActivity.class);
                }
            }

            @Override
            public void onLoaded(UserInfor o, String msg) throws Throwable {
                // A response without usable data is turned into an error carrying the server's
                // message instead of navigating anywhere.
                throwDataError(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                cancelLoading();
                toast(t.getMessage());
            }
        });
    }

    /**
     * 微信登录
     *
     * @param code
     */
    public void weixinLogin(String code) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.addDeviceInfor();
        baseRequest.setCode(code);
        Api.post("Login", "5", baseRequest).subscribe(new ApiCall<WeiXinLogin>(WeiXinLogin.class) {
            @Override
            public void onDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(WeiXinLogin weiXinLogin) throws Throwable {
                cancelLoading();
                // An absent or empty user list is treated as an error by throwing, because there
                // is no account to log in with.
                if (weiXinLogin.getUsers() == null || weiXinLogin.getUsers().size() == 0)
                    throw new Exception("获取用户数据异常");
                // Exactly one account logs in directly with its token. Two or more open a
                // ChooseDialog, and the pick returns through onChooseSuccess with this activity as
                // listener.
                if (weiXinLogin.getUsers().size() == 1) {
                    UserInfor userInfor = weiXinLogin.getUsers().get(0);
                    ApiInterceptor.updateToken(userInfor.getToken());
                    LoginHelper.login(userInfor, userInfor.getUserId(), null);
                    startActivityFinish(HomeActivity.class);
                } else chooseDialog = new ChooseDialog().setActivity(getActivity()).setUserInfors(weiXinLogin.getUsers()).setOnChooseUser(LoginActivity.this).show();
            }

            @Override
            public void onLoaded(WeiXinLogin weiXinLogin, String msg) throws Throwable {
                // Here onLoaded is not an error path: it opens AccountBindActivity with the union
                // id in the "data" extra and closes the login screen.
                cancelLoading();
                Intent intent = new Intent(getActivity(), AccountBindActivity.class);
                intent.putExtra("data", weiXinLogin.getUnionId());
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures of the WeChat exchange only hide the loading indicator and show no
                // message.
                cancelLoading();
            }
        });
    }

    @Override
    public void onChooseSuccess(UserInfor userInfor) {
        // The dialog is closed before the request starts, so it cannot report a second pick while
        // this one is in flight.
        if (chooseDialog != null) chooseDialog.cancel();
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.addDeviceInfor();
        baseRequest.setId(userInfor.getUserId());
        baseRequest.setKey(userInfor.getUserKey());
        baseRequest.setName(userInfor.getUserName());
        baseRequest.setValidate(userInfor.getUserIsValidate());
        baseRequest.setPay(userInfor.getShowPay());
        baseRequest.setUnion(userInfor.getUnionId());
        baseRequest.setIntegral(userInfor.getUserIntegral());
        Api.post("Login", "6", baseRequest).subscribe(new ApiCall<UserInfor>(UserInfor.class) {
            @Override
            public void onDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(UserInfor o) throws Throwable {
                cancelLoading();
                ApiInterceptor.updateToken(o.getToken());
                LoginHelper.login(o, o.getUserId(), null);
                startActivityFinish(HomeActivity.class);
            }

            @Override
            public void onLoaded(UserInfor o, String msg) throws Throwable {
                throwDataError(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                cancelLoading();
                // Unlike accountLogin, the Throwable itself is passed to toast rather than its
                // message.
                toast(t);
            }
        });
    }
}
