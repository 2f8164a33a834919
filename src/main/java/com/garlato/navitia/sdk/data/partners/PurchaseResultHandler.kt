/*
 * Adapts purchase parameters to a plain function: invoking it passes the Result<Purchasing>
 * unchanged to the callback those parameters carry.
 */
package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class PurchaseResultHandler(private val params: Purchase.Params) : (Result<Purchasing>) -> Unit
{
    override fun invoke(result: Result<Purchasing>)
    {
        params.callback.onResult(result)
    }
}
