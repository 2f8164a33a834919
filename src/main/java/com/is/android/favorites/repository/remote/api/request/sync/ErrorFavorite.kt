package com.`is`.android.favorites.repository.remote.api.request.sync

/**
 * The favourite that a sync error concerns, as the server echoes it back in an ErrorResponse.
 */
class ErrorFavorite
