/*
 * Stores a token together with the time it was saved in the private "HeClass_Token" preferences
 * file. setToekn writes both in one commit, and getToken reads the token back.
 */
package com.minotix.heclass.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.minotix.heclass.helper.LocalTimeHelper;
import com.minotix.heclass.xApplication;

public class SpToken {

    private static final String TAG_NAME = "HeClass_Token";

    private static final String TAG_TOKEN = "token";
    private static final String TAG_TOKEN_TIME = "tokenTime";

    protected static boolean setToekn(String token) {
        SharedPreferences.Editor editor = xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(TAG_TOKEN, token);
        // The save time comes from LocalTimeHelper and sits beside the token under tokenTime;
        // nothing in this class reads it back.
        editor.putString(TAG_TOKEN_TIME, LocalTimeHelper.getInstance().getTime());
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * Gives an empty string, not null, when no token has been saved.
     */
    public static String getToken() {
        return xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE)
                .getString(TAG_TOKEN, "");
    }

}
