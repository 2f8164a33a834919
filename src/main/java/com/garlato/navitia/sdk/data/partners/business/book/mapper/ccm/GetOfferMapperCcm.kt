/*
 * Maps CCM contracts to Products in the same order, merging state from two singletons. The cart in
 * CartManager can supply an already chosen quantity. DataManager's product cache supplies a
 * quantity list from which a maximum is derived. Category picks the ticket or membership type.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmContract
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

internal fun List<CcmContract>.fetchOfferToProducts(): List<Product> {

    return map { contract ->
        val cartItem = CartManager.instance.getCartItemFromCodeProduct(contract.codeProduct.toString())
        Product().apply {
            id = contract.id.toString()
            // The cast throws if codeProduct is null or not an Int.
            codeProduct = contract.codeProduct as Int
            libelle = contract.libelle
            descriptionShort = contract.description
            price = contract.price
            currency = contract.currency
            vat = contract.vat
            vatRate = 0.0f
            legalInfos = contract.description
            // A cart item for the same product code wins; e.g. a contract defaulting to 1 with 3
            // in the cart gives defaultQuantity 3.
            defaultQuantity = if (cartItem?.product?.id == contract.codeProduct.toString()) cartItem.quantity else contract.defaultQuantity
            if (DataManager.instance.productCache[contract.codeProduct.toString()] != null) {
                val quantityList = DataManager.instance.getProductQuantityList(contract.codeProduct.toString())
                // maxQuantity is set only for a cached product with a non-empty quantity list;
                // otherwise it keeps Product's default.
                if (quantityList != null && quantityList.size() > 0) {
                    maxQuantity = DataManager.instance.getMaxQuantityFromQuantityList(quantityList)
                }
            }
            // Any other category leaves type at its default.
            if (contract.category == CcmContract.Category.OCCASIONNEL) {
                type = Product.TypeTicket.TICKET
            } else if (contract.category == CcmContract.Category.ABONNEMENT) {
                type = Product.TypeTicket.MEMBERSHIP

            }
        }
    }
}
