/*
 * Pairs an optional index with a tickets string, and toString prints both fields.
 */
package com.garlato.navitia.sdk.data.partners.business.book

class TicketPrices {

  var index: Int? = null
  var tickets: String? = null

  override fun toString(): String {
    return "TicketPrices(" +

        "index=$index, " +
        "tickets=$tickets" +

        ")"
  }
}
