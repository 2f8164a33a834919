/*
 * Suspend contract that takes EditInCart.Params and returns a list of Product wrapped in a Result,
 * like the add-to-cart contract.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface EditInCartWorkflow {
    suspend fun execute(params: EditInCart.Params): Result<List<Product>>
}
