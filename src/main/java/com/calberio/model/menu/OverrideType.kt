package com.calberio.model.menu

/**
 * Optional web and app URLs overriding a menu item's target
 */
data class OverrideType(val webUrl: String? = null,
                        val appUrl: String? = null)
