/*
 * Sorts startup tasks into lists by the lifecycle state each one reports. Tasks for RESUMED go in
 * one list and tasks for CREATED in the other, each keeping its input order.
 */
package com.calberio.feature.interop.instantbase

import androidx.lifecycle.Lifecycle

data class StartupTaskGroups private constructor(
    val onResume: List<StartupTask>,
    val onCreate: List<StartupTask>
) {
    /**
     * getRunAt is called twice per task, once for each filter. A task reporting any other state,
     * such as STARTED, lands in neither list.
     */
    constructor(tasks: List<StartupTask>) : this(
        onResume = tasks.filter { t -> t.getRunAt() == Lifecycle.State.RESUMED },
        onCreate = tasks.filter { t -> t.getRunAt() == Lifecycle.State.CREATED }
    )
}
