/*
 * Pairs a nullable success flag with a nullable transaction id.
 */
package com.garlato.navitia.ui.bookticket.domain

data class BookTicketLoaderDomain(
    val isSuccessful: Boolean?,
    val transactionId: String?
)
