/*
 * Formats a basket price as two decimals followed by the currency with no space, in the default
 * locale.
 */
package com.garlato.navitia.ui.bookticket.core.extension

import com.garlato.navitia.ui.bookticket.presentation.model.BookBasketModel

import java.util.Locale

/**
 * Pretty print of [BookBasketModel] price.
 */
internal fun BookBasketModel.prettyPrice(): String {
    // For example, price 3.5 with currency "€" gives "3.50€", or "3,50€" under a French locale.
    return String.format(Locale.getDefault(), "%.2f%s", this.price, this.currency)
}
