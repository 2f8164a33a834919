package com.`is`.android.views.schedules.base

import android.view.View
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.domain.network.location.Locality

/**
 * Finds the item of a clicked row; a screen answers for the kinds of rows it lists, and null for
 * the others.
 */
interface SchedulesItemClickReceiver {
    fun getStopFromAdapter(view: View): StopArea? = null

    fun getLineFromAdapter(view: View): Line? = null

    fun getLocalityFromAdapter(view: View): Locality? = null
}
