/*
 * Resets a forgotten password in two steps: the commit click checks the account and new password
 * and starts a WeixinHelper login in the forget state, then the resulting WeiXinLoginEvent carries
 * a code that reset sends along with the account and encrypted password. The fields user and pass
 * carry the values from the click to that later event. Success returns to LoginActivity; failures
 * show a toast.
 */
package com.minotix.heclass.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.minotix.heclass.eventbean.WeiXinLoginEvent;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.utils.EditTextInputHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码：输入账号和新密码，微信确认后重置
 */
public class ForgetPasswrodActivity extends BaseActivity {
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Captured at click time; reset sends these, so edits made while the login step is open are
     * ignored.
     */
    private String user, pass;
    private EditTextInputHelper mEditTextInputHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(btnCommit, false);
        mEditTextInputHelper.addViews(etUser, etPassword);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        mEditTextInputHelper.removeViews();
        // Detaches the fields from the helper before the base teardown.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leads to the login screen and closes this one, instead of returning to whatever
        // started it.
        startActivityFinish(LoginActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinLoginEvent weiXinLogin) {
        if (weiXinLogin == null) return;
        // Only forget-state events with a non-empty code trigger the request; events for other
        // login purposes pass through untouched.
        if (weiXinLogin.getState() == WeiXinLoginStateBean.STATE.STATE_FORGET && !StringHelper.isNullorEmpty(weiXinLogin.getCode())) reset(weiXinLogin.getCode());
    }

    @Override
    public boolean isRegEventBus() {
        // Must stay true, or the event bus never delivers the login result to onEvent.
        return true;
    }

    private boolean checkInput() {
        if (StringHelper.isNullorEmpty(user)) {
            toast("请输入账号");
            return false;
        }
        if (StringHelper.isNullorEmpty(pass)) {
            toast("请输入密码");
            return false;
        }
        // A 6-character password passes; 5 or fewer is rejected.
        if (pass.length() < 6) {
            toast("密码长度需大于6位");
            return false;
        }
        return true;
    }

    //重置密码网络请求
    private void reset(String code) {
        // Re-checks the captured values; if that fails, nothing is shown or sent.
        if (!checkInput()) return;
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(user);
        baseRequest.setPassword(EncryptDes.Encrypt(pass));
        baseRequest.setCode(code);
        Api.post("Login", "7", baseRequest)
                .subscribe(new ApiCall<String>(String.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(String result) throws Throwable {
                        // Both onSuccess and onFailure cancel the loading shown before the post.
                        cancelLoading();
                        toast("重置密码成功，请登录");
                        startActivityFinish(LoginActivity.class);
                    }

                    @Override
                    public void onLoaded(String result, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        cancelLoading();
                        toast(t);
                    }
                });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Trimming means "  abc12 " becomes "abc12", five characters, which then fails the length
        // check.
        user = etUser.getText().toString().trim();
        pass = etPassword.getText().toString().trim();
        if (checkInput()) WeixinHelper.getInstance().wxLogin(WeiXinLoginStateBean.STATE.STATE_FORGET);
    }
}
