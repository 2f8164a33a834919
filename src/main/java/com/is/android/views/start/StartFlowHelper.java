/*
 * Reads the first-launch flag from shared preferences, either the app's default preferences or an
 * instance the caller supplies.
 */
package com.is.android.views.start;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class StartFlowHelper {

    public static final String FIRST_LAUNCH_PREF = "is_first_launch";

    public static boolean isFirstLaunch() {
       return isFirstLaunch(PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()));
    }
    public static boolean isFirstLaunch(SharedPreferences preferences) {
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first launch.
        return preferences.getBoolean(FIRST_LAUNCH_PREF, true);
    }
}
