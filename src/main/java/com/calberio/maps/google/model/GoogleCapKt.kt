/*
 * Maps the app's line cap types onto new Google cap objects.
 */
@file:JvmName("GoogleCapKt")

package com.calberio.maps.google.model

import com.calberio.maps.model.ButtCap
import com.calberio.maps.model.Cap
import com.calberio.maps.model.RoundCap

/**
 * Only RoundCap and ButtCap are supported, and any other Cap throws IllegalStateException.
 */
internal fun Cap.toGoogle(): com.google.android.gms.maps.model.Cap {
    return when(this) {
        is RoundCap -> com.google.android.gms.maps.model.RoundCap()
        is ButtCap -> com.google.android.gms.maps.model.ButtCap()
        else -> error("Unknown Cap : $this")
    }
}
