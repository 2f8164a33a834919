package com.garlato.navitia.ui.bookticket.domain

/**
 * The card holder's profile: age in whole years.
 */
data class ProfileDomain(
    val age: Int
)
