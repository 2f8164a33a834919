package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.calberio.model.payment.Iban

/**
 * Sends the user's IBAN and billing address.
 */
interface SendIbanUseCase {
    suspend operator fun invoke(iban: Iban): Result<Unit>
}
