/*
 * Converts SDK models for addresses, billing, cart, products, purchases, card content and geocoded
 * places into the book-ticket domain classes. Each function is an extension that maps one SDK
 * object or list, replacing missing values with empty strings, zero, -1 or default enum values so
 * that domain fields are filled. The shop-item mapping also reads the BookTicketUI configuration
 * type and stored quantity lists from DataManager. The place mapping filters geocoding results
 * down to those in a given country with a known city and postal code, and strips the number and
 * street-type prefix from the road name.
 */
package com.garlato.navitia.ui.bookticket.data

import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.expert.Admin
import com.garlato.navitia.sdk.data.expert.Place
import com.garlato.navitia.sdk.data.partners.business.account.Address
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.CardTicket
import com.garlato.navitia.sdk.data.partners.business.ticket.City
import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.removePrefix
import com.garlato.navitia.ui.bookticket.domain.AddressDomain
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.BookBasketDomain
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.BookProductDomain
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.domain.CityDomain
import com.garlato.navitia.ui.bookticket.domain.PrepareProfileDomain
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.domain.TicketDomain
import com.garlato.navitia.ui.bookticket.domain.TicketItemDomain
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * A null receiver yields an AddressDomain whose strings are all empty and whose CityDomain is
 * empty, so callers always get an object.
 */
internal fun Address?.toAddressDomain(): AddressDomain =
    this?.let {
        AddressDomain(
            it.roadNumber,
            it.bisTer,
            it.roadType,
            it.roadName,
            it.precision,
            CityDomain(it.postalCode, it.city)
        )
    } ?: AddressDomain("", "", "", "", "", CityDomain("", ""))

/**
 * A missing userInfo gives Civility.Unknown and empty name and email strings.
 */
internal fun BillingInfo.toBillingDomain() = BillingDomain(
    civility = userInfo?.civility ?: Civility.Unknown,
    lastName = userInfo?.lastname.orEmpty(),
    firstName = userInfo?.firstname.orEmpty(),
    email = userInfo?.email.orEmpty(),
    address = address?.toAddressDomain() as AddressDomain
)

internal fun List<CartItem>.toBookBasketDomains(): List<BookBasketDomain> {
    return map {
        BookBasketDomain(
            id = it.product?.id ?: it.id,
            label = it.title,
            price = it.price,
            quantity = it.quantity,
            currency = it.currency
        )
    }
}

internal fun Purchasing.toBookPaymentDomain() = BookPaymentDomain(loadingSessionId, url)

/**
 * Arguments are positional, so their order must match the BookProductDomain constructor exactly.
 */
internal fun Product.toBookProductDomain(): BookProductDomain {
    return BookProductDomain(
        this.id,
        this.type,
        this.price,
        this.currency,
        this.vat,
        this.vatRate,
        this.libelle,
        this.maxQuantity,
        this.descriptionShort,
        this.descriptionLong,
        this.legalInfos,
        this.idCart,
        this.codeProduct,
        this.typeConfiguration,
        this.userChoiceValidityStartDate,
        this.userChoiceValidityEndDate,
        this.defaultStartDateValidity,
        this.latestValidityStartDate,
        this.earliestValidityStartDate,
        this.quantityList,
        this.category,
        this.defaultQuantity
    )
}

internal fun List<Product>.toBookShopItemDomains(): List<BookShopItemDomain> {
    return this.map { item ->
        val serialId =
            if (BookTicketUI.getInstance().configurationType == "ilevia") with(item) { codeProduct.toString() } else item.id.orEmpty()
        val bookShopItemDomain = with(item) {
            // Stored quantities are looked up only for products whose quantityList has entries. A
            // missing or empty list, or no stored entry for serialId, gives an empty
            // SparseIntArray.
            val productQuantityList = if ((quantityList?.size() ?: 0) != 0) {
                DataManager.instance.getProductQuantityList(serialId) ?: SparseIntArray()
            } else {
                SparseIntArray()
            }
            // Every item starts at view type 0 and quantity 0. A missing type defaults to TICKET,
            // price to 0f and maxQuantity to 100.
            BookShopItemDomain(
                viewType = 0,
                quantity = 0,
                type = type ?: Product.TypeTicket.TICKET,
                id = serialId,
                title = libelle.orEmpty(),
                categoryName = categoryName.orEmpty(),
                shortDescription = descriptionShort.orEmpty(),
                longDescription = descriptionLong.orEmpty(),
                legalInfo = legalInfos.orEmpty(),
                price = price?.toFloat() ?: 0f,
                maxQuantity = maxQuantity ?: 100,
                currency = currency.orEmpty(),
                defaultStartDateValidity = defaultStartDateValidity.orEmpty(),
                latestValidityStartDate = latestValidityStartDate.orEmpty(),
                earliestValidityStartDate = earliestValidityStartDate.orEmpty(),
                listReferenceQuantity = productQuantityList,
                typeConfiguration = typeConfiguration
                    ?: Product.TypeConfiguration.NO_CONFIGURATION
            )
        }
        // User-chosen validity dates are copied only for TICKET items with a non-blank start date;
        // other items keep the domain defaults.
        if (item.type == Product.TypeTicket.TICKET && !item.userChoiceValidityStartDate.isNullOrBlank()) {
            bookShopItemDomain.userChoiceValidityStartDate =
                item.userChoiceValidityStartDate as String
            bookShopItemDomain.userChoiceValidityEndDate = item.userChoiceValidityEndDate as String
        }
        bookShopItemDomain
    }
}

internal fun CardProduct.toBookTicketLoaderDomain() = BookTicketLoaderDomain(
    isSuccessful, transactionId
)

internal fun List<City>.toCityDomains() = map { CityDomain(it.postalCode, it.name) }

internal fun PrepareProfile.toPrepareProfileDomain() = PrepareProfileDomain(
    isIdRequired,
    isResidenceRequired,
    cities.toCityDomains()
)

/**
 * Age in whole years from this date to today. Period.years truncates, so a date one day short of
 * 30 years ago gives 29.
 */
internal fun Date.toProfileDomain(): ProfileDomain {
    val start = LocalDate(this)
    return ProfileDomain(Period(start, LocalDate.now()).years)
}

/**
 * A null isPersonalized counts as false, and null tickets give an empty list.
 */
internal fun CardContent.toTicketDomain() = TicketDomain(
    serialNumber.orEmpty(),
    tickets?.toTicketItemDomains().orEmpty(),
    isPersonalized == true
)

/**
 * A ticket with any validity end date is a MEMBERSHIP, otherwise a TICKET. A missing credit
 * becomes -1.
 */
internal fun List<CardTicket>.toTicketItemDomains() = map {
    TicketItemDomain(
        if (it.validityEndDate != null) Product.TypeTicket.MEMBERSHIP else Product.TypeTicket.TICKET,
        it.libelle.orEmpty(),
        it.description.orEmpty(),
        it.credit ?: -1,
        it.validityEndDate.orEmpty()
    )
}

/**
 * bisTer and streetType are the words to strip from the start of road names, and country must
 * match the level-2 administrative region's name.
 */
internal fun List<Place>.toAddressDomains(
    bisTer: String,
    streetType: String,
    country: String
): List<AddressDomain> {
    // mapNotNull drops every place that fails a check or throws while being mapped.
    return this.mapNotNull { item ->
        try {
            val address = item.address
            val adminRegions = address?.administrativeRegions
            when {
                address != null && adminRegions != null -> {
                    // The country comparison below lowercases both sides, so case differences are
                    // ignored.
                    val administrativeRegion = adminRegions.firstOrNull { it?.level == 2 }?.name
                    val cityName = getCity(adminRegions)
                    val cityCode = getPostalCode(adminRegions)
                    when {
                        !administrativeRegion.isNullOrEmpty() && country.lowercase() == administrativeRegion.lowercase() && cityName != null && cityCode != null -> {
                            // A house number of 0 means there is none, so the number becomes
                            // empty.
                            val number = if (address.houseNumber == 0) "" else "${address.houseNumber}"
                            val roadName: String = address.name
                            // Prefixes are tried from longest to shortest. With number "23",
                            // bisTer "bis" and streetType "rue", the name "23 bis rue X" keeps "X"
                            // after the first branch and trim. With an empty number the first two
                            // patterns start with a space, so a name like "bis rue X" is caught by
                            // the third branch.
                            val adress = when {
                                roadName.startsWith(String.format("%s %s %s", number, bisTer, streetType)) ->
                                    roadName.removePrefix(String.format("%s %s %s",number, bisTer, streetType), false) // "23 bis LR du "
                                roadName.startsWith(String.format("%s %s",number, streetType)) ->
                                    roadName.removePrefix(String.format("%s %s",number, streetType), false) //23 LR du
                                roadName.startsWith(String.format("%s %s",bisTer,streetType)) ->
                                    roadName.removePrefix(String.format("%s %s",bisTer,streetType), false) // "bis LR du "
                                roadName.startsWith(streetType) -> roadName.removePrefix(streetType, false) // "LR du "
                                else -> roadName
                            }
                            // The supplement is always empty, and trim removes the space left
                            // behind by prefix removal.
                            AddressDomain(
                                roadNumber = number,
                                roadName = adress.trim(),
                                supplement = "",
                                city = CityDomain(cityCode, cityName),
                                label = address.label
                            )
                        }
                        else -> null
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            // Any exception while reading a place drops only that place; the rest of the list is
            // still mapped.
            null
        }
    }
}

/**
 * Prefers the first level-8 region name and falls back to level 6. Returns null if neither exists,
 * which rejects the place.
 */
private fun getCity(administrativeRegions: List<Admin>): String? {
    return administrativeRegions.firstOrNull { it?.level == 8 }?.name
        ?: administrativeRegions.firstOrNull { it?.level == 6 }?.name // falls back to level 6 when no level 8 region
}

/**
 * The level-9 zip code wins unless it is null or empty; otherwise level 8 is used. A range such as
 * "59000-59800" is cut to "59000".
 */
private fun getPostalCode(administrativeRegions: List<Admin>): String? {
    return (administrativeRegions.firstOrNull { it?.level == 9 }
        ?.zipCode?.takeUnless { it.isNullOrEmpty() }
        ?: administrativeRegions.firstOrNull { it?.level == 8 }?.zipCode
            ?.takeUnless { it.isNullOrEmpty() })?.let { if (it.contains("-")) it.split("-")[0] else it } // keeps the part before "-"

}
