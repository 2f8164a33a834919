/*
 * Relays a Result holding the cart item list, unmodified, to the callback in the ValidateCart
 * parameters; the handler keeps no state beyond them.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class ValidateCartResultHandler(private val params: ValidateCart.Params) : (Result<List<CartItem>>) -> Unit
{
    override fun invoke(result: Result<List<CartItem>>)
    {
        params.callback.onResult(result)
    }
}
