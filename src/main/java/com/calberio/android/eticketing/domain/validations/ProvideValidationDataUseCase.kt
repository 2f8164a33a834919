/*
 * Puts the contract id, number, QR code tag id and handwritten flag into one ValidationData. It
 * returns it as Result.Success with no I/O and no other outcome, even though invoke is declared
 * suspend.
 */
package com.calberio.android.eticketing.domain.validations

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.core.utilities.result.Result

class ProvideValidationDataUseCase {
    suspend operator fun invoke(
            contractId: Int,
            number: Int,
            qrCodeTagId: String,
            isHandwritten: Boolean
    ): Result<ValidationData> =
            Result.Success(
                    ValidationData(
                            contractId,
                            number,
                            qrCodeTagId,
                            isHandwritten = isHandwritten
                    )
            )
}
