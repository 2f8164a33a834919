package com.calberio.authentication.webservice.data.request

internal data class CreateExternalUserRequest(val login: String, val password: String)
