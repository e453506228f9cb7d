package com.minotix.heclass.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the stack of live activities, fed by the application's lifecycle callbacks.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the list lives as long as the process rather than with the single instance.
     * Activities sit in creation order, oldest first.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static ActivityStackManager sInstance;

    private ActivityStackManager() {
    }

    public static void init(Application application) {
        // Registers only on the first call. Later calls do nothing, even with a different
        // Application, so the callbacks are never added twice.
        if (sInstance == null) {
            sInstance = new ActivityStackManager();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity does not override equals, so this removes exactly the destroyed instance.
        ACTIVITIES.remove(activity);
    }
}
