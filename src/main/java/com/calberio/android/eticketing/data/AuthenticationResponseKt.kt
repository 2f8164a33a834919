@file:JvmName("AuthenticationResponseKt")

package com.calberio.android.eticketing.data

/**
 * Maps an [AuthenticationResponse] to an [EticketUser]
 *
 * @param id the id of the user
 *
 * @return the [EticketUser]
 */
fun AuthenticationResponse.toEticketUser(id: Int) =
    EticketUser(id, this.defaultValidationDuration, this.externalAccessToken)
