/*
 * Immutable holder for two URLs and an optional token; equality compares all three fields.
 */
package com.calberio.model.core.data.configuration

data class Settings(
    val accountUrl: String,
    val passwordUrl: String,
    val mixpanelToken: String?
)
