package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

open class GetActiveWeekUseCase {
    /**
     * Always fails here; subclasses that support this feature override it.
     */
    open suspend operator fun invoke(): Result<List<ActiveWeek>> = Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
}
