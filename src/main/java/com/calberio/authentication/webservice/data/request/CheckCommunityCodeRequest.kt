/*
 * Request body pairing an email with a community code that may be null.
 */
package com.calberio.authentication.webservice.data.request

data class CheckCommunityCodeRequest(
    val email: String,
    val code: String?
)
