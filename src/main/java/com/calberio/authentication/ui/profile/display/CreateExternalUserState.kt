/*
 * Flags for one external user creation request: running, failed, or rejected login.
 */
package com.calberio.authentication.ui.profile.display

data class CreateExternalUserState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val invalidLogin: Boolean = false
)
