/*
 * For each CCM contract, looks up the cached Product by product code; when one exists, it adds the
 * contract to the cart and sets the cart currency. It returns the cached Products in order.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmContract
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

internal fun List<CcmContract>.updateToProducts() : List<Product>{

    return map { contract ->

        val product = DataManager.instance.productCache[contract.codeProduct.toString()] as Product?

        product?.let {
            CartManager.instance.apply {
                addToCart(contract.toCartItem())
                // Currency is overwritten for each cached contract, so the last one's currency
                // stays on the cart.
                currency = contract.currency
            }
        }

        // With no cached product this cast throws, after earlier contracts have already been added
        // to the cart.
        product as Product
    }
}
