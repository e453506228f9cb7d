/*
 * Screen that links the account named by the "data" intent extra to a username and password.
 * initData returns to LoginActivity when that extra is missing. initView hands the commit button
 * and the two required fields to EditTextInputHelper. onViewClicked stores the credentials with
 * SpUser and posts a "User"/"1" request carrying them, the extra, an optional inviter id and the
 * app version. On success it logs in through LoginHelper and opens HomeActivity. Both Back and the
 * title bar's right action lead back to LoginActivity.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.module.EncryptDes;
import com.minotix.heclass.shared.SpUser;
import com.minotix.heclass.utils.EditTextInputHelper;
import com.minotix.heclass.widget.ClearEditText;

import io.reactivex.disposables.Disposable;

public class AccountBindActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_bind_user)
    ClearEditText etBindUser;
    @BindView(R.id.et_bind_password)
    ClearEditText etBindPassword;
    @BindView(R.id.btn_bind_commit)
    Button btnBindCommit;
    @BindView(R.id.et_bind_user_inviter_id)
    ClearEditText etBindUserInviterId;

    /**
     * Holds the "data" intent extra, read in initData and sent as the union field of the bind
     * request.
     */
    private String union;
    private EditTextInputHelper mEditTextInputHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountbind;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        setStatusBarWhite();
        // The helper is built around the commit button with the user and password fields;
        // onDestroy calls removeViews on it before the activity goes away.
        mEditTextInputHelper = new EditTextInputHelper(btnBindCommit, false);
        mEditTextInputHelper.addViews(etBindUser, etBindPassword);
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivityFinish(LoginActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        union = getIntent().getStringExtra("data");
        // Without this value the request would have no union to send, so the screen shows a toast
        // and goes back to login instead.
        if (StringHelper.isNullorEmpty(union)) {
            toast("账号异常，请尝试重新登陆;");
            startActivityFinish(LoginActivity.class);
            return;
        }
        etBindUser.requestFocus();
    }

    @Override
    public void onBackPressed() {
        startActivityFinish(LoginActivity.class);
    }

    @OnClick(R.id.btn_bind_commit)
    public void onViewClicked() {
        String username = etBindUser.getText().toString();
        String password = etBindPassword.getText().toString();
        String inviterId = etBindUserInviterId.getText().toString();
        // Only username and password are checked; inviterId may be empty and is sent as typed.
        if (StringHelper.isNullorEmpty(username) || StringHelper.isNullorEmpty(password)) {
            toast("请输入用户名和密码");
            return;
        }
        showLoading();
        String encryptPass = EncryptDes.Encrypt(password);
        // The value EncryptDes.Encrypt returns is saved before the request is made, so it stays
        // stored even when the bind then fails.
        SpUser.setUserInfor(username, encryptPass);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(username);
        baseRequest.setPassword(encryptPass);
        baseRequest.setUnion(union);
        baseRequest.setInviterID(inviterId);
        baseRequest.setVersion(AppUtils.getAppVersionName());

        Api.post("User", "1", baseRequest).subscribe(new ApiCall<UserInfor>(UserInfor.class) {

            @Override
            public void onDisposable(Disposable d) {
                // The subscription is registered with the activity through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onSuccess(UserInfor data) throws Throwable {
                // The loading dialog is closed before the toast and the switch to HomeActivity.
                cancelLoading();
                toast("绑定成功");
                LoginHelper.login(data, data.getUserId(), null);
                startActivityFinish(HomeActivity.class);
            }

            @Override
            public void onLoaded(UserInfor data, String state) throws Throwable {
                throwDataError(state);
            }

            @Override
            public void onFailure(Throwable e) {
                cancelLoading();
                // The toast shows the error's message text.
                toast(e.getMessage());
            }
        });
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }
}
