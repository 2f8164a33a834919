package com.calberio.feature.schedules.disruptions.board.domain

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.schedules.disruptions.board.data.BoardDate
import com.calberio.ktulu.schedules.disruptions.DisruptionCallParameters
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetStatus
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetType
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager

class FetchV4BoardDisruptions(
    private val disruptionsRepository: DisruptionsRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    @Suppress("BooleanPropertyNaming")
    suspend operator fun invoke(date: BoardDate): Result<List<Disruption>> {
        // Maps the board tab to the API status filter; the when is exhaustive, so a new BoardDate
        // value fails compilation here.
        val status = when (date) {
            BoardDate.Active -> DisruptionTargetStatus.ONGOING
            BoardDate.Future -> DisruptionTargetStatus.COMING
        }
        // Asks only for line-targeted, mobile disruptions, capped at the network's configured
        // maxPriority; a null maxPriority sends no cap.
        return disruptionsRepository.disruptions.get(
            DisruptionCallParameters(
                type = DisruptionTargetType.LINE,
                status = status,
                maxPriority = appNetworkManager.network.disruptions.board?.maxPriority,
            )
        ).fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                Timber.parser("disruptions", null, it)
                Result.error(it)
            },
        )
    }
}
