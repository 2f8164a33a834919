package com.`is`.android.sharedextensions

import android.location.Address

/**
 * Return an address line if available, otherwise null
 */
inline fun Address.getAddressLineNullable(index: Int = 0): String? {
    // Any exception from getAddressLine, such as an index out of range, becomes null.
    return runCatching {
        getAddressLine(index)
    }.getOrNull()
}

/**
 * The street number and name, or null when either is missing.
 */
inline val Address.streetAddress: String?
    get() = runCatching {
        "${subThoroughfare!!} ${thoroughfare!!}"
    }.getOrNull()
