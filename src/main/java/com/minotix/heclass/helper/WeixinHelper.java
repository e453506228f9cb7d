/*
 * Singleton that holds the WeChat API object and starts an authorization request; init must run
 * before getApi or wxLogin, because api stays null until then.
 */
package com.minotix.heclass.helper;

import android.content.Context;

import com.minotix.heclass.bean.WeiXinLoginStateBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String REQ_STATE_KEY = "";
    private static volatile WeixinHelper instance;
    private IWXAPI api;

    public static WeixinHelper getInstance(){
        try {
            if(instance == null) {
                synchronized (WeixinHelper.class) {
                    if (instance == null) {
                        instance = new WeixinHelper();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;
    }

    private WeixinHelper(){}

    public void init(Context context){
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public IWXAPI getApi(){
        return api;
    }

    public void wxLogin(int type){
        WeiXinLoginStateBean weiXinLoginStateBean = new WeiXinLoginStateBean(type);
        // The request state is the JSON of the login type. It is also kept in the public static
        // REQ_STATE_KEY, so other code can read the state of the last request sent.
        REQ_STATE_KEY = weiXinLoginStateBean.toJson();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = REQ_STATE_KEY;
        api.sendReq(req);
    }
}
