package com.calberio.feature.interop.payment

import com.calberio.model.payment.PaymentDocument
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow

/**
 * The user's payment documents (IBAN, identity proof), for the features outside payment.
 */
interface GetDocumentsUseCase {
    operator fun invoke(): Flow<StoreResponse<List<PaymentDocument>>>
}
