/*
 * Groups disruption entries for a board into current and future lists.
 */
package com.`is`.android.data.disruptions.boards

import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

/**
 * Both lists default to empty, so either may be omitted.
 */
data class BoardsDisruptions (
    val currents: List<DisruptionsStatesAdapterInterface> = emptyList(),
    val futures: List<DisruptionsStatesAdapterInterface> = emptyList()
)
