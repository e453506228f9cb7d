package com.minotix.heclass;

import android.content.Intent;
import android.os.Bundle;

import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's app is not here: this hands WXEntryActivity the reply WeChat sends after an authorisation
 * (what IWXAPI.handleIntent checks: the token key, the sender package and the checksum of the message).
 */
public final class WeChat {

    private WeChat() {
    }

    /** WeChat's reply to the app's last wxLogin call: the user allowed it, with this auth code. */
    public static void authorize(String code) {
        AppTest.start(WXEntryActivity.class, reply(code, WeixinHelper.REQ_STATE_KEY));
    }

    static Intent reply(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WeixinHelper.APP_ID, sender = "com.tencent.mm";
        int sdk = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, sender));
    }
}
