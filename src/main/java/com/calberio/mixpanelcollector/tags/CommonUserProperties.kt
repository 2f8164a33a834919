package com.calberio.mixpanelcollector.tags

/**
 * Keys of the user properties sent to every tag manager, whatever the collector.
 */
enum class CommonUserProperties(val value: String) {
    LINE_SUBSCRPTIONS("line_subscriptions"),
}
