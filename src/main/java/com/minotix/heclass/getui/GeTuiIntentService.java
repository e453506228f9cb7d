/*
 * Receives the GeTui push callbacks. Most only log; a pass-through message adds one to the cached
 * unread count and then posts HomeUnReadEvent so listeners can read the new value.
 */
package com.minotix.heclass.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.eventbean.HomeUnReadEvent;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.helper.LogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推消息接收：透传消息计入首页未读数(home_un_read)
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogHelper.GeTui("onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogHelper.GeTui("onReceiveClientId -> " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform's default charset, only for the log.
        LogHelper.GeTui("onReceiveMessageData -> " + new String(msg.getPayload()));
        // An empty cache entry counts as 0, so the first message stores "1" and "3" becomes "4";
        // each message adds exactly one whatever its payload, and a stored value that is not a
        // number makes parseInt throw.
        String count = CacheHelper.getCache(CacheConstant.HomeUnReadCount);
        CacheHelper.save(CacheConstant.HomeUnReadCount, String.valueOf((count.isEmpty() ? 0 : Integer.parseInt(count)) + 1));
        // Posted after the save, so a subscriber that reads the cache sees the new count.
        EventBus.getDefault().post(new HomeUnReadEvent());
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogHelper.GeTui("onReceiveOnlineState -> " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogHelper.GeTui("onReceiveCommandResult -> " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogHelper.GeTui("onNotificationMessageArrived -> " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogHelper.GeTui("onNotificationMessageClicked -> " + msg.getTitle());
    }
}
