/*
 * Shows the card's add-as-favorite button when hasFavorite is true and otherwise sets it to GONE,
 * removing it from the layout.
 */
package com.calberio.homearoundme.ui.aroundme

import android.view.View

import com.calberio.core.databinding.BottomSheetDetailModularBinding

private fun setAddAsFavoriteVisibility(binding: BottomSheetDetailModularBinding, hasFavorite: Boolean) {
    binding.addAsFavoriteButton.visibility = if (hasFavorite) View.VISIBLE else View.GONE
}
