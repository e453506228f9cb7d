/*
 * Keeps a username and password pair in the private "HeClass_User" preferences file. setUserInfor
 * writes both in one synchronous commit, and the getters read them back with an empty string as
 * the default. clearPassword removes only the password, so the username survives it.
 */
package com.minotix.heclass.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.minotix.heclass.xApplication;

public class SpUser {

    private static final String TAG_NAME = "HeClass_User";

    private static final String TAG_USER = "username";
    private static final String TAG_PASS = "password";

    /**
     * Both values go through one editor and one commit, so they are stored together; the returned
     * boolean is commit's success flag.
     */
    public static boolean setUserInfor(String user, String pass) {
        SharedPreferences.Editor editor = xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(TAG_USER, user);
        editor.putString(TAG_PASS, pass);
        return editor.commit();
    }

    public static String getUsername() {
        return xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE)
                .getString(TAG_USER, "");
    }

    public static String getPassword() {
        return xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE)
                .getString(TAG_PASS, "");
    }

    public static boolean clearPassword() {
        SharedPreferences.Editor editor = xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE).edit();
        // Putting null through SharedPreferences.Editor removes the key, so getPassword then falls
        // back to "".
        editor.putString(TAG_PASS, null);
        return editor.commit();
    }

}
