/*
 * Submits a purchase through the payment repository in a single call. The call carries the buyer's
 * civility, name, email, postal address and a flag for saving billing details, all taken from
 * Params. A failed repository result passes its failure on, and any other result returns its
 * payment value as a success.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository
import javax.inject.Inject

class BookPaymentUseCase @Inject constructor(
    private val bookPaymentRepository: BookPaymentRepository
) : BaseAsyncUseCase<BookPaymentDomain, BookPaymentUseCase.Params>() {

    data class Params(
        val civility: Civility,
        val firstName: String,
        val lastName: String,
        val email: String,
        val roadNumber: String,
        val bisTer: String,
        val roadType: String,
        val roadName: String,
        val addressPrecision: String,
        val postalCode: String,
        val city: String,
        val saveBillingInfo: Boolean
    )

    override suspend fun execute(params: Params): Result<BookPaymentDomain> {
        /**
         * The arguments are passed by position, and ten of them are Strings. Any change to the
         * order of purchase's parameters must be matched here, because swapping two String values
         * still compiles and would send fields to the wrong place.
         */
        val result = bookPaymentRepository.purchase(
            params.civility,
            params.firstName,
            params.lastName,
            params.email,
            params.roadNumber,
            params.bisTer,
            params.roadType,
            params.roadName,
            params.addressPrecision,
            params.postalCode,
            params.city,
            params.saveBillingInfo
        )
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success(result.get())
        }
    }
}
