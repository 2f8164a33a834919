/*
 * Parcelable pair of a color int and a LatLng path describing one polyline.
 */
package com.`is`.android.tools

import android.os.Parcelable
import com.`is`.android.components.view.ParcelableArrayListLatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class PolylineData(val color: Int, val path: ParcelableArrayListLatLng): Parcelable
