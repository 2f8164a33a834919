/*
 * Converts booking domain objects into presentation models. The product, payment, loader and
 * basket mappings replace null domain fields with fixed defaults, so the UI always receives
 * non-null values. Shop items are mapped both ways by copying each field unchanged. Billing data
 * is flattened from its nested address and city into flat fields. Every function is a stateless
 * extension, so the calls need no particular order.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper

import android.util.SparseIntArray

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.BookBasketDomain
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.BookProductDomain
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.presentation.model.BillingInfoModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookBasketModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookPaymentModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookProductModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookTicketLoaderModel

/**
 * Strings fall back to empty, and price, vat and vatRate fall back to 0f. maxQuantity and
 * defaultQuantity fall back to 1, and codeProduct falls back to -1. For example, a domain product
 * with a null price and a null maxQuantity yields a model with price 0f and maxQuantity 1.
 */
fun BookProductDomain.toBookProductModel() = BookProductModel(
    id = this.id.orEmpty(),
    type = this.type ?: Product.TypeTicket.TICKET,
    price = this.price ?: 0f,
    currency = this.currency.orEmpty(),
    vat = this.vat ?: 0f,
    vatRate = this.vatRate ?: 0f,
    libelle = this.libelle.orEmpty(),
    maxQuantity = this.maxQuantity ?: 1,
    descriptionShort = this.descriptionShort.orEmpty(),
    descriptionLong = this.descriptionLong.orEmpty(),
    legalInfos = this.legalInfos.orEmpty(),
    idCart = this.idCart.orEmpty(),
    codeProduct = this.codeProduct ?: -1,
    typeConfiguration = this.typeConfiguration ?: Product.TypeConfiguration.NO_CONFIGURATION,
    userChoiceValidityStartDate = this.userChoiceValidityStartDate.orEmpty(),
    userChoiceValidityEndDate = this.userChoiceValidityEndDate.orEmpty(),
    defaultStartDateValidity = this.defaultStartDateValidity.orEmpty(),
    latestValidityStartDate = this.latestValidityStartDate.orEmpty(),
    earliestValidityStartDate = this.earliestValidityStartDate.orEmpty(),
    quantityList = this.quantityList ?: SparseIntArray(),
    category = this.category ?: Product.Category.NO_CATEGORY,
    defaultQuantity = this.defaultQuantity ?: 1
)

/**
 * Copies every field as is, with no defaults, and must list the same fields as
 * toBookShopItemModel. A field added to both classes must be added to both functions, or it is
 * lost on a round trip.
 */
fun BookShopItemModel.reverseToBookShopItemDomain() = BookShopItemDomain(
    viewType = viewType,
    type = type,
    id = id,
    title = title,
    categoryName = categoryName,
    shortDescription = shortDescription,
    longDescription = longDescription,
    legalInfo = legalInfo,
    price = price,
    quantity = quantity,
    maxQuantity = maxQuantity,
    subTotal = subTotal,
    currency = currency,
    userChoiceValidityStartDate = userChoiceValidityStartDate,
    userChoiceValidityEndDate = userChoiceValidityEndDate,
    defaultStartDateValidity = defaultStartDateValidity,
    latestValidityStartDate = latestValidityStartDate,
    earliestValidityStartDate = earliestValidityStartDate,
    listReferenceQuantity = listReferenceQuantity,
    typeConfiguration = typeConfiguration
)

/**
 * This is the exact mirror of reverseToBookShopItemDomain. listReferenceQuantity is passed by
 * reference, not copied.
 */
fun BookShopItemDomain.toBookShopItemModel() = BookShopItemModel(
    viewType = viewType,
    type = type,
    id = id,
    title = title,
    categoryName = categoryName,
    shortDescription = shortDescription,
    longDescription = longDescription,
    legalInfo = legalInfo,
    price = price,
    quantity = quantity,
    maxQuantity = maxQuantity,
    subTotal = subTotal,
    currency = currency,
    userChoiceValidityStartDate = userChoiceValidityStartDate,
    userChoiceValidityEndDate = userChoiceValidityEndDate,
    defaultStartDateValidity = defaultStartDateValidity,
    latestValidityStartDate = latestValidityStartDate,
    earliestValidityStartDate = earliestValidityStartDate,
    listReferenceQuantity = listReferenceQuantity,
    typeConfiguration = typeConfiguration
)

/**
 * A null session id or url becomes an empty string, so callers must check for emptiness rather
 * than null.
 */
fun BookPaymentDomain.toBookPaymentModel() = BookPaymentModel(
    loadingSessionId = this.loadingSessionId.orEmpty(),
    url = this.url.orEmpty()
)

/**
 * A null isSuccessful is read as false, so an unknown outcome shows up in the model as a failed
 * load.
 */
fun BookTicketLoaderDomain.toBookTicketLoaderModel() = BookTicketLoaderModel(
    isSuccessful = this.isSuccessful ?: false,
    transactionId = this.transactionId.orEmpty()
)

/**
 * No null fallbacks are applied here. The address is flattened so that address.supplement becomes
 * addressSupplement and address.city.name becomes city.
 */
fun BillingDomain.toBillingInfoModel() = BillingInfoModel(
    civility = this.civility,
    lastName = this.lastName,
    firstName = this.firstName,
    email = this.email,
    roadNumber = this.address.roadNumber,
    bisTer = this.address.bisTer,
    streetType = this.address.streetType,
    roadName = this.address.roadName,
    addressSupplement = this.address.supplement,
    postalCode = this.address.city.postalCode,
    city = this.address.city.name
)

/**
 * Builds one model per entry and keeps the list order; an empty list gives an empty list. A null
 * quantity becomes 0 here, unlike the product mapping, where quantity defaults fall back to 1.
 */
fun List<BookBasketDomain>.toBookBasketModels() = this.map {
    BookBasketModel(
        id = it.id.orEmpty(),
        label = it.label.orEmpty(),
        price = it.price ?: 0f,
        quantity = it.quantity ?: 0,
        currency = it.currency.orEmpty()
    )
}
