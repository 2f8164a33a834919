/*
 * Loads a purchased product onto the card for a loading session. The activity and session id go
 * into UploadProductIntoSe.Params, a callback is attached, and awaitCallback suspends until
 * Partners answers. A failure is returned unchanged, while a CardProduct is mapped to a
 * BookTicketLoaderDomain.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import android.app.Activity

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.data.toBookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookTicketLoaderRepository

import javax.inject.Inject

class PartnersBookTicketLoaderRepository @Inject constructor(

) : BookTicketLoaderRepository {

    override suspend fun tickets(
        activity: Activity,
        loadingSessionId: String
    ): Result<BookTicketLoaderDomain> {
        // The activity is handed to the Partners call through the params.
        val params = UploadProductIntoSe.Params(activity, loadingSessionId)
        val nativeResult = awaitCallback<CardProduct> {
            params.attach(it)
            // The call starts only after the callback is attached to params.
            Partners.getInstance().uploadProductIntoSe(params)
        }
        return if (nativeResult.hasFailed()) {
            Result.fail(nativeResult.failure())
        } else {
            Result.success(nativeResult.get().toBookTicketLoaderDomain())
        }
    }
}
