/*
 * Reads the stored network id and returns -1 when no value is saved.
 */
package com.calberio.core.util

import android.content.SharedPreferences

fun SharedPreferences.retrieveNetworkId() = getInt("KEY_NETWORK", -1)
