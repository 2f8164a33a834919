package com.calberio.feature.interop.route

import android.os.Bundle
import com.calberio.core.utilities.result.Result

/**
 * For a stored (recent or favourite) journey, the screen to open (its class name) and its arguments.
 */
interface GetJourneyTargetUseCase {
    suspend operator fun invoke(uuid: String, isRecentJourney: Boolean): Result<Pair<String, Bundle>>
}
