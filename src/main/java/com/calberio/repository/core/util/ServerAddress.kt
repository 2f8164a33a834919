/*
 * Reads the saved custom server address from preferences, falling back to the initial address
 * string resource when none is stored.
 */
package com.calberio.repository.core.util

import android.content.SharedPreferences
import android.content.res.Resources

import com.calberio.repository.core.R

public fun SharedPreferences.getStoredServerAddress(resources: Resources): String {
    val initialAddress = resources.getString(R.string.server_address_initial)
    return getString("KEY_ADDRESS_IP_CUSTOM_2", initialAddress) ?: initialAddress
}
