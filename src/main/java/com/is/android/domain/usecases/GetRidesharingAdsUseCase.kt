/*
 * Default ads lookup that always returns an error result. Because the class and invoke are open, a
 * subclass can override invoke.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.ridesharing.RidesharingAds

open class GetRidesharingAdsUseCase {

    open suspend operator fun invoke(id: String, userId: Long): Result<RidesharingAds> {
        return Result.Error(java.lang.IllegalStateException("This action is reserved to RideSharing apps"))
    }
}
