/*
 * Applies CCM product details to the Product cached in DataManager under the given code, mutating
 * that cached object in place and returning it. It returns null when nothing is cached under the
 * code. Date-configured products get their validity start window and default start date. All
 * others get a quantity list and a maximum quantity.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import android.util.SparseIntArray

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProductDetails
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmQuantities
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

internal fun CcmProductDetails.toProduct(codeProduct: String): Product? {
    val ccmProduct: Product? = DataManager.instance.productCache[codeProduct]
    ccmProduct?.typeConfiguration = when (this.typeConfiguration) {
        CcmProductDetails.TypeConfiguration.NO_CONFIGURATION -> Product.TypeConfiguration.NO_CONFIGURATION
        CcmProductDetails.TypeConfiguration.DATE_CONFIGURATION -> Product.TypeConfiguration.DATE_CONFIGURATION
        CcmProductDetails.TypeConfiguration.QUANTITY_CONFIGURATION -> Product.TypeConfiguration.QUANTITY_CONFIGURATION
        // A null type configuration on the details clears the product's type configuration to
        // null.
        null -> null
    }

    // This branch leaves quantityList and maxQuantity untouched.
    if (this.typeConfiguration == CcmProductDetails.TypeConfiguration.DATE_CONFIGURATION) {
        ccmProduct?.earliestValidityStartDate = this.dateConfiguration?.earliestDateStart
        ccmProduct?.latestValidityStartDate = this.dateConfiguration?.latestDateStart
        ccmProduct?.defaultStartDateValidity = this.dateConfiguration?.defaultStartDateValidity
    } else {
        val quantities = SparseIntArray()
        var maxQuantity = 1
        if (CcmProductDetails.TypeConfiguration.QUANTITY_CONFIGURATION == this.typeConfiguration) {
            // Each available quantity is stored under its id. The cast throws if quantityAvailable
            // or its array is null, and each element's id and quantity must be non-null Ints.
            for (size in this.quantityAvailable?.quantitiesArray as List<CcmQuantities>) {
                size.let {
                    quantities.put(it.id as Int, it.quantity as Int)
                }
            }
            maxQuantity = DataManager.instance.getMaxQuantityFromQuantityList(quantities)

        } else {
            // No-configuration or null-type products get one entry, key 0 with quantity 1, and
            // keep maxQuantity 1.
            quantities.put(0, 1)
        }
        // The list is built even when no product is cached; the safe calls then discard it.
        ccmProduct?.quantityList = quantities
        ccmProduct?.maxQuantity = maxQuantity
    }

    return ccmProduct
}
