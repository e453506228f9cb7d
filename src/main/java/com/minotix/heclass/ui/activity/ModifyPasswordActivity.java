/*
 * Changes the current user's password, gated by a WeChat authorization. A commit tap reads both
 * fields, trimmed, into pass1 and pass2 and validates them. If they pass, WeChat authorization
 * starts with STATE_FORGET. The resulting WeiXinLoginEvent carries a code that onEvent hands to
 * modify, which validates again, encrypts pass1, and posts action "7" on "Login" with the user id,
 * password and code. pass1 and pass2 are the state shared between the click and the later event.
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
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.utils.EditTextInputHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Set only in onViewClicked. If a STATE_FORGET event arrives before any commit tap, both are
     * null and checkInput rejects the request.
     */
    private String pass1,pass2;
    private EditTextInputHelper mEditTextInputHelper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        mEditTextInputHelper=new EditTextInputHelper(btnCommit,false);
        mEditTextInputHelper.addViews(etPassword1,etPassword2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinLoginEvent weiXinLogin) {
        if (weiXinLogin == null) return;
        if (weiXinLogin.getState()==WeiXinLoginStateBean.STATE.STATE_FORGET&&!StringHelper.isNullorEmpty(weiXinLogin.getCode())) modify(weiXinLogin.getCode());
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    private boolean checkInput(){
        if (StringHelper.isNullorEmpty(pass1)||StringHelper.isNullorEmpty(pass2)){
            toast("请输入密码");
            return false;
        }
        // The check allows 6 or more characters: "abcde" (5) is rejected and "abcdef" (6) passes.
        // Only pass1 is measured, since the equality check below makes pass2 the same length.
        if (pass1.length()<6){
            toast("密码长度需大于6位");
            return false;
        }
        if (!pass1.equals(pass2)){
            toast("两次输入的密码不相同");
            return false;
        }
        return true;
    }

    //修改密码网络请求
    private void modify(String code){
        // Validation is repeated because this runs from an event, not from the click that
        // validated.
        if (!checkInput()) return;
        showLoading();
        String des = EncryptDes.Encrypt(pass1);
        BaseRequest baseRequest = new BaseRequest();
        // The user id comes from the stored current user, so this screen relies on someone being
        // logged in.
        baseRequest.setId(UserInforHelper.getUserInfor().getUserId());
        baseRequest.setPassword(des);
        baseRequest.setCode(code);
        Api.post("Login","7",baseRequest)
                .subscribe(new ApiCall<String>(String.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(String result) throws Throwable {
                        cancelLoading();
                        toast("修改密码成功");
                        // Closes the screen only after the server confirms the change; on failure
                        // it stays open with the fields intact.
                        finish();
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
        // Trimming means surrounding spaces take no part in the length check, the comparison, or
        // the encrypted password.
        pass1=etPassword1.getText().toString().trim();
        pass2=etPassword2.getText().toString().trim();
        if (checkInput()) WeixinHelper.getInstance().wxLogin(WeiXinLoginStateBean.STATE.STATE_FORGET);
    }
}
