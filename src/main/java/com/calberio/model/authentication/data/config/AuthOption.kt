/*
 * Describes one auth provider's endpoints, client id and type, and is Serializable so it can be
 * passed whole.
 */
package com.calberio.model.authentication.data.config

data class AuthOption(val authorizeUri: String,
                      val baseUrl: String,
                      val clientId: String,
                      val redirectUri: String,
                      val type: String) : java.io.Serializable
