/*
 * Keeps one guest id in the private "HeClass_Guest" preferences file. getGuestId creates it with
 * StringHelper.createTimeUUID when it is missing or empty and stores it, so later calls return the
 * same value.
 */
package com.minotix.heclass.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.xApplication;

public class SpGuestUser {

    private static final String TAG_NAME = "HeClass_Guest";

    private static final String TAG_USER_ID = "userid";

    public static String getGuestId() {
        SharedPreferences sharedPreferences = xApplication.getApplication().getApplicationContext()
                .getSharedPreferences(TAG_NAME, Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString(TAG_USER_ID, null);
        if (StringHelper.isNullorEmpty(user_id)) {
            user_id = StringHelper.createTimeUUID();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(TAG_USER_ID, user_id);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following call in this process already reads the new id.
            editor.apply();
        }
        return user_id;
    }

}
