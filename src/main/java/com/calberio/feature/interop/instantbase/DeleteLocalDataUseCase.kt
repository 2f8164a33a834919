package com.calberio.feature.interop.instantbase

/**
 * Deletes the data kept on the device (favourites, search history, plans, profiles).
 */
interface DeleteLocalDataUseCase {
    suspend operator fun invoke()
}
