/*
 * Defines two callbacks on ValidationData: a plain one after a successful validation, and a
 * suspending one that returns a Result after a failed one.
 */
package com.calberio.android.eticketing.ui.common.contracts

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.core.utilities.result.Result

interface ContractDelegate {
    fun onValidationSucceed(validationData: ValidationData)
    suspend fun shouldRetryWhenFailed(validationData: ValidationData): Result<ValidationData>
}
