package com.calberio.authentication.webservice.data.request

internal data class CheckCommunityCodeRequest(
    val email: String,
    val code: String?
)
