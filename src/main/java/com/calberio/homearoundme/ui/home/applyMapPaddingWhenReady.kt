package com.calberio.homearoundme.ui.home

/**
 * Applies the map padding from the bottom sheet once the map is ready.
 */
internal suspend fun HomeFragment.applyMapPaddingWhenReady(): Unit {
    // The padding is applied only once the map is ready.
    mapViewModel.whenMapIsReady { setMapPaddingFromBottomSheet() }
}
