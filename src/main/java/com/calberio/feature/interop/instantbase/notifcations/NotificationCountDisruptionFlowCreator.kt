/*
 * Maps a list of line id strings to a nullable Flow of DisruptionLinkId lists, so callers must
 * handle null.
 */
package com.calberio.feature.interop.instantbase.notifcations

import com.calberio.model.core.data.transport.DisruptionLinkId
import kotlinx.coroutines.flow.Flow

interface NotificationCountDisruptionFlowCreator {
    operator fun invoke(lines: List<String>): Flow<List<DisruptionLinkId>>?
}
