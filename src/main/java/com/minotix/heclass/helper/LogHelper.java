/*
 * Routes log messages to Android's Log under fixed per-category tags. All writes in every build at
 * error level; every other method writes only in a debug build of the app, each at its own level.
 */
package com.minotix.heclass.helper;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

public class LogHelper {
    private static final String TAG_ALL     = "xxx_x" + "All";
    private static final String TAG_DEBUG   = "xxx_x" + "Debug";
    private static final String TAG_ERROR   = "xxx_x" + "Error";
    private static final String TAG_GETUI   = "xxx_x" + "GeTui";
    private static final String TAG_NETWORK = "xxx_x" + "Network";
    private static final String TAG_ADMIN   = "xxx_x" + "DeviceAdmin";
    private static final String TAG_EASE    = "xxx_x" + "Ease";


    public static void All(Object debugStr){
        // Concatenating with an empty string turns any argument, including null, into a non-null
        // message.
        Log.e(TAG_ALL,debugStr+"");
    }

    public static void Debug(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.d(TAG_DEBUG, debugStr+"");
        }
    }

    public static void Error(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.e(TAG_ERROR, debugStr+"");
        }
    }

    public static void GeTui(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.i(TAG_GETUI, debugStr+"");
        }
    }

    public static void Network(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.v(TAG_NETWORK, debugStr+"");
        }
    }

    /**
     * Network, Admin and Ease all log at verbose level and differ only in their tag.
     */
    public static void Admin(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.v(TAG_ADMIN, debugStr+"");
        }
    }

    public static void Ease(Object debugStr) {
        if(AppUtils.isAppDebug()) {
            Log.v(TAG_EASE, debugStr+"");
        }
    }
}
