package com.calberio.commonservices

/**
 * A services call that failed with a status.
 */
open class ApiException(
    open val status: Status
) : Exception("${status.statusCode}") {

    val statusCode: Int get() = status.statusCode
}
