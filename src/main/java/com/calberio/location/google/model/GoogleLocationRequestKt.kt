/*
 * Converts the library's LocationRequest into a Google LocationRequest, copying priority,
 * intervals, expiration and smallest displacement in one builder chain.
 */
@file:JvmName("GoogleLocationRequestKt")

package com.calberio.location.google.model

import com.calberio.location.model.LocationRequest
import com.google.android.gms.location.LocationRequest as GoogleLocationRequest

fun LocationRequest.toGoogle(): GoogleLocationRequest = GoogleLocationRequest
        .create()
        .setPriority(when (priority) {
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY -> GoogleLocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            LocationRequest.PRIORITY_HIGH_ACCURACY -> GoogleLocationRequest.PRIORITY_HIGH_ACCURACY
            LocationRequest.PRIORITY_LOW_POWER -> GoogleLocationRequest.PRIORITY_LOW_POWER
            LocationRequest.PRIORITY_NO_POWER -> GoogleLocationRequest.PRIORITY_NO_POWER
            else -> error("Priority not mapped")
        })
        .setInterval(interval)
        .setFastestInterval(fastestInterval)
        .setExpirationDuration(expirationDuration)
        .setSmallestDisplacement(smallestDisplacement)
