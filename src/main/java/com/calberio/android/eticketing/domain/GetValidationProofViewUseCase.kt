package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

/**
 * The screen that proves a past validation. The default always returns an Error; subclasses
 * override this to provide a real view, as for GetOngoingContractProofViewUseCase.
 */
open class GetValidationProofViewUseCase {
    open suspend operator fun invoke(validation: HistoryItem.Validation): Result<OngoingView> =
        Result.Error(Exception("Not implemented"))
}
