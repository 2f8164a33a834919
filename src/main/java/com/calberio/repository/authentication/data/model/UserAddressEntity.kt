/*
 * Holds a postal address whose parts are all nullable; the user and ride-sharing entities each
 * embed it as an optional field.
 */
package com.calberio.repository.authentication.data.model

data class UserAddressEntity(val address: String?,
                             val detail: String?,
                             val postalCode: String?,
                             val city: String?,
                             val country: String?)
