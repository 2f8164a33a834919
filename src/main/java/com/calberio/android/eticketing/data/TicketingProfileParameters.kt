package com.calberio.android.eticketing.data

/**
 * Class used to contain user profile parameters
 *
 * @property firstName Firstname
 * @property lastName Lastname
 * @property email Email
 * @property birthdate the user's birthdate
 * @property phone the user's phone number
 */
data class TicketingProfileParameters(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val birthdate: String?,
    val phone: String?,
)
