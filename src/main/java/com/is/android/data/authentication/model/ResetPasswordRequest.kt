/*
 * Holds the new password and the token sent with a reset request.
 */
package com.`is`.android.data.authentication.model

data class ResetPasswordRequest(
    val password: String,
    val token: String
)
