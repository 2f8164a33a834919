/*
 * Holds one ticket product's details as a plain record of nullable, mutable properties, some typed
 * by the SDK Product class; it has no logic of its own.
 */
package com.garlato.navitia.ui.bookticket.domain

import android.util.SparseIntArray

import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * Every property is a nullable var, so readers must handle null for each; the generated componentN
 * functions follow declaration order, so reordering properties changes any destructuring.
 */
data class BookProductDomain (
    var id: String?,
    var type: Product.TypeTicket?,
    var price: Float?,
    var currency: String?,
    var vat: Float?,
    var vatRate: Float?,
    var libelle: String?,
    var maxQuantity: Int?,
    var descriptionShort: String?,
    var descriptionLong: String?,
    var legalInfos: String?,
    var idCart: String?,
    var codeProduct: Int?,
    var typeConfiguration: Product.TypeConfiguration?,
    var userChoiceValidityStartDate: String?,
    var userChoiceValidityEndDate: String?,
    var defaultStartDateValidity: String?,
    var latestValidityStartDate: String?,
    var earliestValidityStartDate: String?,
    var quantityList: SparseIntArray?,
    var category: Product.Category?,
    var defaultQuantity: Int?
)
