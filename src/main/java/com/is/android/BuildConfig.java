package com.is.android;

/**
 * The app's build constants. FeatureHelper reads a feature's int field here by its name
 * (0 off, 1 settable by the user, 2 on); a feature not named here is off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** Koin qualifier of the app-in-foreground flag that the server action views read. */
    public static final String IS_APP_FOREGROUND_COMPONENT_NAME = "is_app_foreground";
}
