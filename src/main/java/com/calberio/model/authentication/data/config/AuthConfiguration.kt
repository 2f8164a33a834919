package com.calberio.model.authentication.data.config

/**
 * Holds the options of all auth providers
 */
data class AuthConfiguration(val authOptions: List<AuthOption>)
