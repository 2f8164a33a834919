/*
 * Submits a purchase with the buyer's identity and billing address through the Partners singleton
 * and returns payment data. The arguments are packed into Purchase.Params, the callback is
 * attached, and awaitCallback suspends until the reply. A failure is passed through, and a success
 * is mapped in one of two ways chosen by the app's configuration type.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.data.toBookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository

import javax.inject.Inject

class PartnersBookPaymentRepository @Inject constructor(

) : BookPaymentRepository {

    override suspend fun purchase(
        civility: Civility,
        firstName: String,
        lastName: String,
        email: String,
        roadNumber: String,
        bisTer: String,
        roadType: String,
        roadName: String,
        addressPrecision: String,
        postalCode: String,
        city: String,
        saveBillingInfo: Boolean
    ): Result<BookPaymentDomain> {
        // Params are positional and mirror the argument order, so reordering either list silently
        // swaps fields.
        val params = Purchase.Params(
            civility,
            firstName,
            lastName,
            email,
            roadNumber,
            bisTer,
            roadType,
            roadName,
            addressPrecision,
            postalCode,
            city,
            saveBillingInfo
        )
        val nativeResult = awaitCallback<Purchasing> {
            // Attaching before calling purchase ensures the result callback is registered when the
            // request starts.
            params.attach(it)
            Partners.getInstance().purchase(params)
        }

        return if (nativeResult.hasFailed()) {
            Result.fail(nativeResult.failure())
        } else if (BookTicketUI.getInstance().configurationType == "ilevia") {
            Result.success(nativeResult.get().toBookPaymentDomain())
        } else {
            // Any other configuration builds the result directly from the purchase URL and the
            // base payment URL that Partners reports.
            Result.success(BookPaymentDomain(nativeResult.get().url, Partners.getInstance().paymentBaseUrl()))
        }
    }
}
