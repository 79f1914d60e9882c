/*
 * Each getInstance call makes a new wrapper around the private preferences file "settings";
 * wrappers share the file, not any state. Writes use apply, so reads see them at once while the
 * disk write happens in the background.
 */
package com.belnebex.live.line.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences. A key never saved reads as "".
 */
public class Utilities {

    private SharedPreferences preferences;

    private Utilities(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static Utilities getInstance(Context context) {
        return new Utilities(context);
    }

    public String getStringPreferences(String key) {
        return preferences.getString(key, "");
    }

    public void saveStringPreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
