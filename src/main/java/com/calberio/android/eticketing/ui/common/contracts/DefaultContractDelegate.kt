/*
 * Default ContractDelegate that only writes a debug log after a success and never supplies data
 * for a retry.
 */
package com.calberio.android.eticketing.ui.common.contracts

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.NoDataException

class DefaultContractDelegate : ContractDelegate {

    override fun onValidationSucceed(validationData: ValidationData) {
        Timber.d("By default we do nothing after a transit")
    }

    override suspend fun shouldRetryWhenFailed(validationData: ValidationData): Result<ValidationData> {
        // Always returns an error Result wrapping NoDataException, so a failed validation never
        // gets replacement ValidationData.
        return Result.error(NoDataException())
    }
}
