/*
 * Holds one bookable product's price, tax, text, cart and validity data, typed with the SDK's
 * Product enums, in mutable properties that callers can change in place after construction.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * Validity dates are kept as plain strings, so no format is checked here, and quantityList maps
 * int keys to int values.
 */
data class BookProductModel(
    var id: String,
    var type: Product.TypeTicket,
    var price: Float,
    var currency: String,
    var vat: Float,
    var vatRate: Float,
    var libelle: String,
    var maxQuantity: Int,
    var descriptionShort: String,
    var descriptionLong: String,
    var legalInfos: String,
    var idCart: String,
    var codeProduct: Int,
    var typeConfiguration: Product.TypeConfiguration,
    var userChoiceValidityStartDate: String,
    var userChoiceValidityEndDate: String,
    var defaultStartDateValidity: String,
    var latestValidityStartDate: String,
    var earliestValidityStartDate: String,
    var quantityList: SparseIntArray,
    var category: Product.Category,
    var defaultQuantity: Int
)
