package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result

/**
 * Removes the user's IBAN of the given id.
 */
interface DeleteIbanUseCase {
    suspend operator fun invoke(ibanId: String): Result<Unit>
}
