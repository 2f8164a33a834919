/*
 * Data for showing an error: an icon resource id, a title, and a description that defaults to
 * empty.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class NfcErrorModel(
    val iconResId: Int,
    val title: String,
    val description: String = ""
)
