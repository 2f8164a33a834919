package com.calberio.authentication.ui.common

import androidx.annotation.StringRes

/**
 * An error message of the authentication screens.
 */
data class AuthenticationError(@StringRes val message: Int)
