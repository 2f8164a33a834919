/*
 * Holds the outcome of a ticket booking: a success flag plus its transaction identifier.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class BookTicketLoaderModel(val isSuccessful: Boolean, val transactionId: String)
