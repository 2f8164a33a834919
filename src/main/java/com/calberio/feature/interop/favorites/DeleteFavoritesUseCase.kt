package com.calberio.feature.interop.favorites

interface DeleteFavoritesUseCase {
    /**
     * Deletes every favourite kept on the device.
     */
    suspend operator fun invoke()
}
