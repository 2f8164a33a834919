package com.is.android;

/**
 * The app's build constants. FeatureHelper reads a feature's int field here by its name
 * (0 off, 1 settable by the user, 2 on); a feature not named here is off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** Koin qualifier of the app-in-foreground flag that the server action views read. */
    public static final int schedules = 2;
    public static final int traffic_info_v2 = 2;
    public static final int authentication = 2;
    public static final int route = 2;
    public static final int search = 2;
    public static final int home_around_me = 2;
    public static final int eticketing = 2;
    public static final int ticketing = 2;
    public static final int google_commonservices = 2;
    public static final int google_location = 2;
    public static final int google_maps = 2;
    public static final int google_messaging = 2;
    public static final int google_performance = 2;
    public static final int menu = 2;
    public static final int privacypolicy = 2;
    public static final int storeweb = 2;
    public static final int nfc = 2;
    public static final int sytral = 2;
    public static final String IS_APP_FOREGROUND_COMPONENT_NAME = "is_app_foreground";
}
