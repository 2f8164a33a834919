/*
 * Immutable holder for an authorization URL, client id, grant type and redirect URL, plus three
 * nullable code fields.
 */
package com.calberio.model.core.data.configuration

data class Configuration(
    val authorizationUrl: String,
    val clientId: String,
    val grantType: String,
    val redirectUrl: String,
    val codeChallengeMethod: String?,
    val codeChallenge: String?,
    val codeVerifier: String?
)
