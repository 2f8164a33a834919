/*
 * Holds one error as three required strings: type, code and message.
 */
package com.calberio.model.core.data.journey

data class JourneyError(
    val type: String,
    val code: String,
    val message: String
)
