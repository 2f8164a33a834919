/*
 * Function object that receives a Result holding a product list and hands it, unmodified, to the
 * callback stored in the RemoveFromCart parameters.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class RemoveFromCartResultHandler(private val params: RemoveFromCart.Params) : (Result<List<Product>>) -> Unit
{
    override fun invoke(result: Result<List<Product>>)
    {
        params.callback.onResult(result)
    }
}
