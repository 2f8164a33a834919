/*
 * Contract for a suspending cart-removal step that takes removal parameters and returns a Result
 * holding the resulting product list.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface RemoveFromCartWorkflow {
  suspend fun execute(params: RemoveFromCart.Params): Result<List<Product>>
}
