/*
 * Pads the map using the bottom sheet's current top position and height.
 */
package com.calberio.homearoundme.ui.home

public fun HomeFragment.setMapPaddingFromBottomSheet() {
    val top = binding.homeBottomSheet.top
    val height = binding.homeBottomSheet.height
    setMapPadding(top, height, true)
}
