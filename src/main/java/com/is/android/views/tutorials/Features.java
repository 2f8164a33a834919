/*
 * Reads and writes boolean flags in the app's default SharedPreferences: a one-shot first-launch
 * flag, and per-feature flags keyed by the caller's feature string. Writes go through
 * SharedPreferencesHelper.
 */
package com.is.android.views.tutorials;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.is.android.helper.SharedPreferencesHelper;

public class Features {

    private static final String FIRSTLAUNCHSINCEUPDATE = "FIRSTLAUNCH";

    /**
     * Returns true only while the key is still absent, because then the default true applies. It
     * stores false right away, so every later call returns false.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean firstLaunch = pref.getBoolean(FIRSTLAUNCHSINCEUPDATE, true);

        SharedPreferencesHelper.INSTANCE.setBooleanPreference(pref, FIRSTLAUNCHSINCEUPDATE, false);

        return firstLaunch;
    }

    public static boolean isNewFeature(Context context, String feature) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isNewFeature = pref.getBoolean(feature, false);

        return isNewFeature;

    }

    public static void setNewFeature(Context context, String feature, boolean isNewFeature) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferencesHelper.INSTANCE.setBooleanPreference(pref, feature, isNewFeature);

    }

    private Features() {

    }
}
