// Stand-in for the payment feature's module (com.calberio.payment, the payment service's client; not in this
// build): keeps the user's payment documents in memory and sends nothing. Nothing is ever accepted: documents sent
// stay PENDING, so every payment check answers unpaid unless a test sets PaymentStandIn.documents itself.
package com.calberio.payment.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.feature.interop.payment.SendIbanUseCase
import com.calberio.feature.interop.payment.SendProofUseCase
import com.calberio.model.payment.Iban
import com.calberio.model.payment.PaymentDocument
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.module.Module
import org.koin.dsl.module
import java.io.File
import java.util.UUID

object PaymentStandIn {
    /** The user's payment documents: none until something is sent or a test sets them. */
    @Volatile
    var documents: List<PaymentDocument> = emptyList()

    private class Proof(override val id: String, override val type: PaymentDocumentType) :
        PaymentDocument(id, type, PaymentDocumentStatus.PENDING)

    val getDocuments = object : GetDocumentsUseCase {
        override fun invoke(): Flow<StoreResponse<List<PaymentDocument>>> =
            flowOf(StoreResponse.Data(documents, ResponseOrigin.Fetcher))
    }

    val sendIban = object : SendIbanUseCase {
        override suspend fun invoke(iban: Iban): Result<Unit> {
            documents = documents.filter { it.type != PaymentDocumentType.IBAN } +
                iban.copy(status = PaymentDocumentStatus.PENDING)
            return Result.Success(Unit)
        }
    }

    val deleteIban = object : DeleteIbanUseCase {
        override suspend fun invoke(ibanId: String): Result<Unit> {
            documents = documents.filterNot { it is Iban && (it.ibanId == ibanId || it.id == ibanId) }
            return Result.Success(Unit)
        }
    }

    val sendProof = object : SendProofUseCase {
        override suspend fun invoke(type: PaymentDocumentType, files: List<File>): Result<Unit> {
            documents = documents.filter { it.type != type } + Proof(UUID.randomUUID().toString(), type)
            return Result.Success(Unit)
        }
    }
}

@Keep
class PaymentModules : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(
        module {
            factory<GetDocumentsUseCase> { PaymentStandIn.getDocuments }
            factory<SendIbanUseCase> { PaymentStandIn.sendIban }
            factory<DeleteIbanUseCase> { PaymentStandIn.deleteIban }
            factory<SendProofUseCase> { PaymentStandIn.sendProof }
        }
    )
}
