package com.calberio.android.eticketing.data

/**
 * A stop that an origin-destination product can start or end at.
 */
data class ODElement(
    val id: String,
    val name: String
)
