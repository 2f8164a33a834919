/*
 * Declares a suspending upload of a product into the SE from UploadProductIntoSe.Params; the
 * CardProduct result carries success and any transaction id.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface UploadProductIntoSeWorkflow {

    suspend fun execute(params: UploadProductIntoSe.Params): Result<CardProduct>
}
