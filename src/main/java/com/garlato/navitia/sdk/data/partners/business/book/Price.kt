/*
 * Holds an amount and its currency, and builds a short display string from them.
 */
package com.garlato.navitia.sdk.data.partners.business.book

import java.util.Locale

class Price {
  var currency: Currency? = null
  var value: kotlin.Float? = null

  /**
   * Prints the value to two decimals, then the sign, or the isoCode if there is no sign: 2.5 with
   * sign € gives 2.50€ in an English locale.
   */
  fun pretty(): String {
    return String.format(
        Locale.getDefault(), "%.2f%s", value, if (currency?.sign != null) {
      currency?.sign
    } else {
      currency?.isoCode
    })
  }

  override fun toString(): String {
    return "Price(" +

        "currency=$currency, " +
        "value=$value" +

        ")"
  }
}
