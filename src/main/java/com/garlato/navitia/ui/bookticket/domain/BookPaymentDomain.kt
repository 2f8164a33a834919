/*
 * Holds a payment session id and URL, either of which may be null.
 */
package com.garlato.navitia.ui.bookticket.domain

data class BookPaymentDomain(
  val loadingSessionId: String?,
  val url: String?
)
