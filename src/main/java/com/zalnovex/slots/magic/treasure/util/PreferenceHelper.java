/*
 * Static access to the default SharedPreferences; init must run before any other call. The put
 * methods check for that and throw a NullPointerException with a message, while the getters fail
 * with a plain NullPointerException.
 */
package com.zalnovex.slots.magic.treasure.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    protected static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putInt(String key, int value) {
        if (prefs == null)
            throw new NullPointerException("Preferences not initialised");

        // commit writes synchronously on the calling thread, and its success result is discarded.
        prefs.edit().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        if (prefs == null)
            throw new NullPointerException("Preferences not initialised");

        prefs.edit().putLong(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
