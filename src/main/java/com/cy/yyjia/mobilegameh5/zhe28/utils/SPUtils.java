/*
 * Every method opens the same private preferences file through sp(), so all callers share one
 * store. Writes use apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a put sees the new value.
 */
package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SPUtils {

    /**
     * Renaming this starts an empty file, and all saved values would be lost.
     */
    private static final String FILE_NAME = "zhe28_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        // A null defValue can make this return null.
        return sp(context).getString(key, defValue);
    }

    /**
     * Removes every stored value (logout).
     */
    public static void clear(Context context) {
        // Cleared with apply(), like every write here.
        sp(context).edit().clear().apply();
    }
}
