/*
 * Request body carrying a login and a password for an external user.
 */
package com.calberio.authentication.webservice.data.request

data class CreateExternalUserRequest(val login: String, val password: String)
