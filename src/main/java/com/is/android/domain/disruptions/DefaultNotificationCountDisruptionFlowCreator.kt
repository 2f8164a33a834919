/*
 * Turns the repository's active notifiable disruptions into a flow of disruption link ids for the
 * given line ids; the result is null when no repository was supplied.
 */
package com.`is`.android.domain.disruptions

import com.dropbox.android.external.store4.StoreRequest
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountDisruptionFlowCreator
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.`is`.android.sharedextensions.keepOnlyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

class DefaultNotificationCountDisruptionFlowCreator(private val disruptionRepository: DisruptionRepository?) :
    NotificationCountDisruptionFlowCreator {
    /**
     * Each call starts a fresh Store request keyed by the line list, so it bypasses cached values,
     * and only data responses are passed on.
     */
    override fun invoke(lines: List<String>): Flow<List<DisruptionLinkId>>? =
        disruptionRepository?.getActiveNotifiableDisruptions()
            ?.stream(StoreRequest.fresh(lines))
            ?.keepOnlyData(emptyList())
            ?.cancellable()
}
