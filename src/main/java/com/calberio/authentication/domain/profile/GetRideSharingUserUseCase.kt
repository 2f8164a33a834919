package com.calberio.authentication.domain.profile

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import kotlin.coroutines.cancellation.CancellationException

class GetRideSharingUserUseCase(
    private val repo: UserRepository
) {

    /**
     * With refresh true the store is forced to fetch anew, otherwise a cached value may be served.
     * Any exception other than cancellation, including a failed cast, becomes Result.Error.
     */
    suspend operator fun invoke(refresh: Boolean): Result<UserInfo.RideSharing> = try {
        val rideSharing = (if (refresh) repo.getUserRideSharing().fresh(Unit) else repo.getUserRideSharing().get(Unit))
            .requireData() as UserInfo.RideSharing
        Result.Success(rideSharing)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }
}
