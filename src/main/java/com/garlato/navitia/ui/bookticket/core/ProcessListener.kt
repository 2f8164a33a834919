/*
 * Callbacks for ticket, account and book-shop events; an implementer must provide all six.
 */
package com.garlato.navitia.ui.bookticket.core

interface ProcessListener {
    fun handleTicketsDismiss()
    fun handleTicketsLoading()
    fun handleAccountCreate()
    fun handleAccountLogin()
    fun handleBookShopOpen()
    fun handleBookShopDismiss()
}
