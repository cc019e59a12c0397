/*
 * Gives the device a random UUID that stays the same across calls and app runs, stored under one
 * key in a private preferences file.
 */
package com.lanrovo.qipai.klahmj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FreeHandSystemUtil {
    private static final String PREFS_NAME = "device";
    private static final String KEY_SAFE_UUID = "safe_uuid";

    /**
     * 设备安全UUID: made once, then kept in the app's own preferences.
     */
    public static String getSafeUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_SAFE_UUID, null);
        // Only a missing key makes a new UUID. commit writes synchronously, so the value is stored
        // before it is returned.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_SAFE_UUID, uuid).commit();
        }
        return uuid;
    }
}
