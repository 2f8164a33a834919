/*
 * Turns UploadProductIntoSe parameters into a function: invoke passes the Result<CardProduct> as
 * received to the callback those parameters hold.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class UploadProductIntoSeResultHandler(private val params: UploadProductIntoSe.Params) : (Result<CardProduct>) -> Unit
{
    override fun invoke(result: Result<CardProduct>)
    {
        params.callback.onResult(result)
    }
}
