/*
 * Removes a favorite line by deleting it from the repository and then dropping its alert
 * subscriptions, wrapped in result.
 */
package com.calberio.feature.schedules.common.domain

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.ktulu.schedules.line.FavoriteLineRepository

class DeleteLineFromFavoritesUseCase(
    private val lineRepository: FavoriteLineRepository,
    private val alertingManager: SuspendingAlertingManagerInjectable
) {
    suspend operator fun invoke(
        lineId: String
    ): Result<Unit> = result {
        // Deletion runs first, so if it throws, the subscriptions are not removed.
        lineRepository.delete(lineId)
        alertingManager.removeSubscriptionsForLineId(lineId)
    }

}
