/*
 * Parcelable trip planning settings, with NORMAL bike and walk profiles and no excluded modes by
 * default.
 */
package com.calberio.instantbase.model.user

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.google.gson.annotations.Expose
import com.calberio.model.core.data.transport.Modes
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripPlanner(
    val bikeProfile: Profile = Profile.NORMAL,
    val walkProfile: Profile = Profile.NORMAL,
    @field:JsonIgnore @Expose(
        serialize = false, deserialize = false) val excludedModes: List<Modes> = emptyList(),
    val showAccessibility: Boolean = false,
    val wheelchairAccessible: Boolean = false,
    private val useSchool: Boolean = false) : Parcelable
