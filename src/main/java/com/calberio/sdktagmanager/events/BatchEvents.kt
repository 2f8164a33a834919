/*
 * Pairs each named event constant with a fixed string in its read-only value property, and
 * suppresses spell-check warnings because many strings are not English words. Every string here
 * differs from the others.
 */
package com.calberio.sdktagmanager.events

//use to identify what happened in page
@Suppress("SpellCheckingInspection")
enum class BatchEvents(val value: String) {
    /**
     * Unlike every other value, this one uses a hyphen, so it must be matched exactly as written.
     */
    RESULTS_DISPLAY("results-display"),
    RUSH_CONGESTION_SUCCESS("congestion_success"),
    DISPLAY_CONGESTION_LEVELS("display_congestion_levels"),
    DISPLAY_CONGESTION_DIRECTIONS("display_congestion_directions"),
    DISPLAY_CONGESTION_STOPS("display_congestion_stops"),
    DISPLAY_CONGESTION_LINES("display_congestion_lines"),
    CONGESTION_REPORT("congestion_report"),
    TRAFFIC_NOW("trafic_now"),
    TRAFFIC_SOON("trafic_soon"),
    DELETE_ACCOUNT("delete_account"),
    /**
     * The value describes where the action happens rather than repeating the constant name.
     */
    WIDGET_FAVORITES_OPEN_SCHEDULES("widget_favorites_hour_bottom"),
    IT_RESEARCH_BUS("IT_research_bus"),
    /**
     * Favorites constants map to "favoris_" or "fav_" strings, so a value cannot be derived from
     * its constant name.
     */
    FAVORITES_ADD_PLACE("favoris_add_place"),
    FAVORITES_ADD_PLACE_SEARCH("favoris_add_place_search"),
    FAVORITES_DELETE_PLACE_SEARCH("favoris_delete_place_search"),
    FAVORITES_SET_NAME("favoris_name"),
    FAVORITES_POPUP_LINES("favoris_popup_line"),
    FAVORITES_LINES_SETTINGS("fav_line_settings"),
    FAVORITES_POPUP_STOPS("favoris_popup_stops"),
    FAVORITES_ADD_MSP("favoris_add_msp"),
    VALIDATE_PLACE("validate_place"),
    SEARCH_BUTTON("search_button"),
    HOME_SHUTTER_FAV_HOME("shutter_home"),
    HOME_SHUTTER_FAV_WORK("shutter_work"),
    HOME_SHUTTER_FAV_PLACE("shutter_fav_place"),
    HOME_SHUTTER_ADD_PLACE("shutter_add_place"),
    HOME_SHUTTER_LINE_TRAFFIC("shutter_line_trafic"),
    HOME_SHUTTER_LINE_MORE("shutter_line_more"),
    HOME_SHUTTER_SCHEDULES("shutter_schedules"),
    HOME_SHUTTER_BIKESHARING_STATION("shutter_bikesharing_station"),
    /**
     * The value joins "bikesharingstation" with no underscore, unlike the line above.
     */
    HOME_SHUTTER_ADD_BIKESHARING_STATION("shutter_add_bikesharingstation")
}
