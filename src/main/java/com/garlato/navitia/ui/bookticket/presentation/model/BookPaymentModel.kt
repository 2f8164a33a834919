package com.garlato.navitia.ui.bookticket.presentation.model

/*
 * loadingSessionId - The id of the load after the selection of the products
 * url - The url that indicates that the loading is complete, redirection is necessary.
 * */
data class BookPaymentModel(
    val loadingSessionId: String,
    val url: String
)
