/*
 * Parcelable holder of an optional operatorId, generated by Parcelize.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.scooter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScooterInfo(val operatorId: String? = null) : Parcelable
