package com.calberio.ktulu.schedules.model

import com.calberio.ktulu.schedules.model.place.StopPoint

/**
 * Schedules for a stop. You can define the returned schedule type using the generic [T]
 *
 * All of the data in this object should be related to the stop point
 */
sealed interface StopSchedulesWithNotes<out T : Schedules> {

    /**
     * Information on a Stop Point Schedule data
     */
    data class Data<out T : Schedules>(
            /**
             * The stop point in which the schedules are for
             */
            val stopPoint: StopPoint,
        /**
         * Notes that are related to this stop point
         */
        val notes: Set<Note>,
        /**
         * List of schedules from the realtime source.
         */
        val schedulesFromRealtime: List<T>,
        /**
         * A list of all the schedules
         */
        val allSchedules: List<T>,
        /**
         * Lines that goes through this stop point
         */
        val lines: Set<LineWithDirection>,
        /**
         * Additional information giving more context on this data
         */
        val additionalInformation: Information?
    ) : StopSchedulesWithNotes<T>

    /**
     * Error occurred while building the stop point data
     */
    data class Error<out T : Schedules>(val additionalInformation: Information?) :
        StopSchedulesWithNotes<T>
}
