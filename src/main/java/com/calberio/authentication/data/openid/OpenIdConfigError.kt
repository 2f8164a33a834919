package com.calberio.authentication.data.openid

/**
 * Why the sign-in configuration could not be loaded.
 */
enum class OpenIdConfigError {
    NETWORK,
    UNKNOWN,
}
