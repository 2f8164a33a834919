/*
 * Keeps a stop area as a recent schedule item, with its id, name, city, modes and wheelchair
 * value, and rebuilds a StopArea from those fields.
 */
package com.`is`.android.data.local.db.entities

import com.calberio.instantbase.model.stop.StopArea

import java.util.ArrayList

data class RecentScheduleStop(
    override val id: String,
    override val addedAt: Long,
    override val name: String,
    val city: String?,
    val modes: ArrayList<String> = ArrayList(),
    val wheelchairBoarding: String?
) : RecentScheduleItem {

    constructor(stop: StopArea) : this(
        stop.id,
        System.currentTimeMillis(),
        stop.name,
        stop.city,
        ArrayList(),
        stop.wheelchairboarding
    ) {
        // The primary constructor gets a fresh empty list, so the stop's string modes are copied
        // into it here.
        this.modes.addAll(stop.stringModes)
    }

    fun toStopArea(): StopArea {
        return StopArea().also {
            it.id = id
            it.name = name
            it.city = city
            it.addModes(modes)
            it.wheelchairboarding = wheelchairBoarding
        }
    }
}
