package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.calberio.model.payment.PaymentDocumentType
import java.io.File

/**
 * Sends the files of one payment document (front first, then back).
 */
interface SendProofUseCase {
    suspend operator fun invoke(type: PaymentDocumentType, files: List<File>): Result<Unit>
}
