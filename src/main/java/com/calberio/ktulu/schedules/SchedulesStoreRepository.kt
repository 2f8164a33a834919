package com.calberio.ktulu.schedules

import com.dropbox.android.external.store4.Store
import com.calberio.ktulu.schedules.model.Schedules.StopPoint
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes

import kotlin.Result

/**
 * Values are wrapped in Result, so a failed fetch is emitted as a value of the store.
 */
interface SchedulesStoreRepository {
    /**
     * Store of stop point next departures, keyed by [StopPointNextDeparturesParams].
     */
    val stopPointNextDepartures: Store<StopPointNextDeparturesParams, Result<StopSchedulesWithNotes<StopPoint>>>
}
