package com.calberio.core;

/**
 * Each constant is a boolean resource ID, so the flag itself is read through Resources.getBoolean;
 * the int here is never the flag value.
 */
public final class R$bool {
    public static final int display_alert_when_action_will_leave_app = 0x7f050027;
    public static final int eticketing_subnetwork_enabled = 0x7f050047;
    public static final int has_favorite_journey_with_calendar = 0x7f050060;
    public static final int has_light_status_bar = 0x7f050069;
    public static final int has_privacy = 0x7f050072;
    public static final int has_sso_authent = 0x7f05007d;
    public static final int has_vianavigo_authent = 0x7f050081;
    public static final int map_mode_icons_with_double_border = 0x7f050094;
    public static final int map_poi_mode_marker_custom_shape = 0x7f050095;
    public static final int mark_notifications_as_read_when_seen = 0x7f050096;
    /**
     * Despite the pref_ prefix this is a bool resource ID, read as a boolean and not as a numeric
     * zoom level.
     */
    public static final int pref_clustering_zoom_level = 0x7f0500ad;
    public static final int pref_home_widgets = 0x7f0500ae;
    public static final int pref_map_count_badge = 0x7f0500af;
    public static final int pref_proximity_map_long_click = 0x7f0500b0;
    public static final int pref_school_lines_general_value = 0x7f0500b1;
    public static final int pref_search_map_search = 0x7f0500b2;
    public static final int roadmap_step_park_show_duration = 0x7f0500c2;
    public static final int show_mode_icon_before_line_icon = 0x7f0500d1;
    public static final int use_current_location_for_search = 0x7f0500e1;
}
