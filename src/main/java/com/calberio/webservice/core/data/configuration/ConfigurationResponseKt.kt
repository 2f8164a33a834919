/*
 * Builds the domain Configuration from the parsed response. Whenever a challenge method is set, it
 * creates a fresh random code verifier and its challenge, then substitutes the challenge for the
 * codeChallengeVariable placeholder text in the authorization URL.
 */
@file:JvmName("ConfigurationResponseKt")

package com.calberio.webservice.core.data.configuration

import android.util.Base64
import com.calberio.model.core.data.configuration.Configuration
import java.security.MessageDigest
import java.security.SecureRandom

fun ConfigurationResponse.toConfigurationModel(): Configuration {
    // With no challenge method, both values stay null and the URL is passed through unchanged.
    val codeVerifier = codeChallengeMethod?.let { generateCodeVerifier() }
    val codeChallenge = codeChallengeMethod?.let { generateCodeChallenge(codeVerifier!!, it) }

    return Configuration(
        authorizationUrl = if (codeChallenge != null && codeChallengeVariable != null) {
            authorizationUrl!!.replace(codeChallengeVariable, codeChallenge)
        } else {
            authorizationUrl!!
        },
        clientId = clientId!!,
        grantType = grantType!!,
        redirectUrl = redirectUrl!!,
        codeChallengeMethod = codeChallengeMethod,
        codeChallenge = codeChallenge,
        codeVerifier = codeVerifier
    )
}

private fun generateCodeChallenge(codeVerifier: String, codeChallengeMethod: String): String {
    // Only the exact value plain skips hashing; any other method is hashed with SHA-256.
    return if (codeChallengeMethod == "plain") {
        codeVerifier
    } else {
        val bytes: ByteArray = codeVerifier.toByteArray()
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes)
        val digest: ByteArray = messageDigest.digest()
        // The 32-byte digest becomes 43 unpadded, URL-safe characters.
        Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}

private fun generateCodeVerifier(): String {
    val secureRandom = SecureRandom()
    // The 64 random bytes become 86 unpadded, URL-safe characters.
    val bytes = ByteArray(64)
    secureRandom.nextBytes(bytes)

    return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
}
