package com.calberio.mixpanelcollector.tags

/**
 * Keys (and a few values) of the user properties sent to Mixpanel. RI_FILTER is a suffix: it is
 * appended to a mode or operator name.
 */
enum class MixpanelUserProperties(val value: String) {
    APPLANGUAGE("app_language"),
    MOBILELANGUAGE("mobile_language"),
    EMAIL("\$email"),
    FIRSTNAME("\$first_name"),
    LASTNAME("\$last_name"),
    PHONE("\$phone"),
    HAS_HOME("has_home"),
    HAS_WORK("has_work"),
    HAS_NB_FAV("nb_favorites"),
    WALK("walk_speed"),
    BIKE("bike_speed"),
    PMR("wheelchair"),
    RI_FILTER("_ri_filter"),
    SUBSCRIPTIONS("subscriptions"),
    LOW_SPEED("low"),
    MEDIUM_SPEED("medium"),
    HIGH_SPEED("high"),
}
