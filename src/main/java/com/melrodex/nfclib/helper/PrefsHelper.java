/*
 * Wraps one private SharedPreferences file, named by MELRODEX_PREFS, behind typed put and get
 * calls. Each put, remove and clear opens its own editor and calls apply(), so the in-memory value
 * changes at once and the disk write happens in the background. Each get returns the given default
 * when the key is absent.
 */
package com.melrodex.nfclib.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {


    public static final String MELRODEX_PREFS = "com.melrodex.nfclib.prefs";

    public static final String MELRODEX_DEBUG_MODE = "melrodex_debug_mode";

    private SharedPreferences sharedPreferences;

    public PrefsHelper(Context context){
        // Every instance opens the same file by name, so values written through one PrefsHelper
        // are visible through any other.
        sharedPreferences = context.getSharedPreferences(MELRODEX_PREFS, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The Boolean is unboxed for the editor, so passing null throws NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Removes every key in the shared file, not only keys written through this instance.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }



    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
