package com.calberio.sdk.data.commons

/** State of a [Resource]. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
