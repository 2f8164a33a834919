/*
 * Holds a disruption repository and a dispatcher provider, and declares no members of its own.
 */
package com.calberio.feature.schedules.disruptions.board.domain

import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider

class FetchBoardDisruptions(
    private val repo: DisruptionRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
)
