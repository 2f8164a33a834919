/*
 * Exposes the proximity repository's clustering levels, which may be null, and its
 * configuration-reloaded event flow, so callers can re-read the levels whenever a reload is
 * signalled.
 */
package com.calberio.homearoundme.domain

import com.calberio.model.proximity.ClusterLevel
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.StateFlow

class GetClusteringConfigUseCase(
    private val repository: ProximityRepository
) {
    fun getUpdateEventFlow(): StateFlow<Event<Unit>> {
        return repository.configurationReloaded
    }
    operator fun invoke(): List<ClusterLevel>? {
        return repository.getClusteringConfig()
    }
}
