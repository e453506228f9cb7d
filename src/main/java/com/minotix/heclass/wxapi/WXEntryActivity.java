/*
 * Receives the results the WeChat SDK hands back to the app. Each launching intent is passed to
 * the shared API from WeixinHelper, which calls back onReq or onResp, and the activity finishes
 * after either. A successful login response whose state equals the helper's key becomes a
 * WeiXinLoginEvent carrying the parsed state and the auth code, posted on the default EventBus.
 * Other outcomes only show a toast.
 */
package com.minotix.heclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.minotix.heclass.eventbean.WeiXinLoginEvent;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created on the first response and reused for later ones while this instance lives.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeixinHelper.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() matching the one just handled when the activity
        // is reused.
        setIntent(intent);
        WeixinHelper.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogHelper.Debug("wx onReq : " + baseReq);
        // Requests from WeChat are only logged, and the activity closes without replying.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // Only a login response is a SendAuth.Resp; other types go on to the type switch.
            SendAuth.Resp rp = baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null;
            if (gson == null) gson = new Gson();
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    //登录回调
                    switch (rp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            //允许登录
                            if (!rp.state.equals(WeixinHelper.REQ_STATE_KEY)) {
                                toast("非法操作，未授权调用");
                            } else {
                                // The state string that matched the key is parsed as JSON here. A
                                // parse failure or a null field lands in the catch below.
                                WeiXinLoginStateBean weiXinLoginStateBean = gson.fromJson(rp.state
                                        , WeiXinLoginStateBean.class);
                                EventBus.getDefault().post(
                                        new WeiXinLoginEvent(weiXinLoginStateBean.getState(), rp.code
                                        )
                                );
                            }
                            break;
                        default:
                            //拒绝授权
                            toast("用户取消授权");
                            break;
                    }
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    // 此类型回调不做处理
                    break;
                default:
                    toast("未知操作");
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading the response is logged and shown as a data-error toast
            // instead of escaping the callback.
            LogHelper.Error("WXEntryActivity onResp :" + e.getMessage());
            toast("微信返回数据异常");
        }
        // Reached on every path, so the activity closes after one response.
        finish();
    }

    private void toast(String toast) {
        ToastUtils.showLong(toast);
    }
}
