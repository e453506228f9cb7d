/*
 * Asks the user to link a Weixin account before entering the app. A tap starts a Weixin login
 * tagged with the bind state, and the result comes back later as a WeiXinLoginEvent on the
 * EventBus, which is why isRegEventBus returns true. onEvent turns a non-empty code into a request
 * to the "Weixin" endpoint. A successful reply logs the returned user in and opens HomeActivity.
 * Back and the title bar's right button go to LoginActivity instead.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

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
import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.minotix.heclass.eventbean.WeiXinLoginEvent;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.WeixinHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeiXinBingActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.v_bind_weixin)
    LinearLayout vBindWeixin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixinbind;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setStatusBarWhite();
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
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        startActivityFinish(LoginActivity.class);
    }

    @OnClick({R.id.v_bind_weixin})
    public void onViewClicked() {
        WeixinHelper.getInstance().wxLogin(WeiXinLoginStateBean.STATE.STATE_BIND_WEIXIN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinLoginEvent weiXinLogin) {
        // Events with another state belong to other Weixin login flows and are ignored here.
        if (weiXinLogin != null && weiXinLogin.getState() == WeiXinLoginStateBean.STATE.STATE_BIND_WEIXIN) {
            if (!StringHelper.isNullorEmpty(weiXinLogin.getCode())) {
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.setCode(weiXinLogin.getCode());
                // The app's version name is sent along with the code.
                baseRequest.setVersion(AppUtils.getAppVersionName());
                funBindWeixin(baseRequest);
            } else {
                toast("获取微信数据失败");
            }
        }
    }

    private void funBindWeixin(BaseRequest request) {
        showLoading();
        Api.post("Weixin", request).subscribe(new ApiCall<UserInfor>(UserInfor.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(UserInfor data) throws Throwable {
                cancelLoading();
                toast("绑定成功");
                // The returned user record becomes the logged-in user before this screen is
                // replaced by HomeActivity.
                LoginHelper.login(data, data.getUserId(), null);
                startActivityFinish(HomeActivity.class);
            }

            @Override
            public void onLoaded(UserInfor result, String errmsg) throws Throwable {
                throwDataError(errmsg);
            }

            @Override
            public void onFailure(Throwable e) {
                cancelLoading();
                toast(e);
            }
        });
    }
}
