// Stand-in for the Getui push SDK (com.igexin.sdk), not served on Maven Central: only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Push entry point. There is no push cloud: initialize starts the app's push Service, and a run
 * or test hands a message in with deliver(), which starts the registered GTIntentService.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
    }

    /** The client id of the last deliver(), or null before any. */
    public String getClientid(Context context) {
        return clientId;
    }

    /**
     * Test hook: hands a pass-through message to the registered GTIntentService (started with an
     * intent whose handling calls onReceiveClientId, then onReceiveMessageData). Returns false if
     * no intent service is registered.
     */
    public boolean deliver(Context context, String clientId, byte[] payload) {
        if (intentServiceClass == null) {
            return false;
        }
        this.clientId = clientId;
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        intent.putExtra(GTIntentService.EXTRA_TASK_ID, "task-" + System.currentTimeMillis());
        intent.putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-" + System.currentTimeMillis());
        context.startService(intent);
        return true;
    }
}
