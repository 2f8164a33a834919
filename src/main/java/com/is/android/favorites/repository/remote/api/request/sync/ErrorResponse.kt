/*
 * Pairs an ErrorItem with an ErrorFavorite; neither property is nullable.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorResponse(
    val error: ErrorItem,
    val favorite: ErrorFavorite
)
