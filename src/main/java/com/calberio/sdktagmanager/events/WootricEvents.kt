package com.calberio.sdktagmanager.events

/**
 * Events sent to Wootric; only the constant name is sent.
 */
enum class WootricEvents {
    SEE_ROADMAP,
    SETTINGS
}
