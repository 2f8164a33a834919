package com.calberio.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map, in degrees; provider-neutral counterpart of the map SDKs' LatLng.
 */
@Parcelize
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable
