/*
 * Plain data holder for two error strings and an integer status.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorItem(
    val error: String,
    val message: String,
    val status: Int
)
