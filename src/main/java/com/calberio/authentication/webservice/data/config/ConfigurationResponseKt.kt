/*
 * Converts the Gson configuration response into the model AuthConfiguration, keeping only options
 * whose five fields are all present. A null option list yields an empty configuration.
 */
@file:JvmName("ConfigurationResponseKt")

package com.calberio.authentication.webservice.data.config

import com.calberio.log.Timber
import com.calberio.model.authentication.data.config.AuthConfiguration
import com.calberio.model.authentication.data.config.AuthOption

/**
 * Throws NullPointerException at the first null field, which toConfig catches so that it can skip
 * the entry.
 */
private fun AuthOptionResponse.toAuthOption(): AuthOption = AuthOption(
    authorizeUri = authorizeUri!!,
    baseUrl = baseUrl!!,
    clientId = clientId!!,
    redirectUri = redirectUri!!,
    type = type!!,
)

fun ConfigurationResponse.toConfig(): AuthConfiguration = AuthConfiguration(
    authOptions = authOptions.orEmpty()
        .mapNotNull { authOptionResponse ->
            try {
                authOptionResponse.toAuthOption()
            } catch (exception: Exception) {
                // Incomplete options are logged and skipped
                Timber.tag(AuthOptionResponse::class.simpleName ?: "Unknown").e(exception, authOptionResponse.toString())
                // Returning null makes mapNotNull leave the option out: two options, one lacking
                // clientId, give a single AuthOption.
                null
            }
        },
)
