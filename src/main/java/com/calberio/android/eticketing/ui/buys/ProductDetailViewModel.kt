/*
 * Exposes the BuyItem stored under the "buy_item" saved-state key as a ProductDetailsState flow,
 * which is set once when the view model is created.
 */
package com.calberio.android.eticketing.ui.buys

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ProductDetailViewModel(
    private val handle: SavedStateHandle
) : ViewModel() {

    private val buyItem = handle.get<BuyItem>("buy_item")
    val state = MutableStateFlow(ProductDetailsState())

    data class ProductDetailsState(
        val buyItem: BuyItem? = null,
        val loading: Boolean = false,
        val error: Boolean = false
    )

    init {
        // This runs after buyItem and state are initialised, because they are declared above it; a
        // missing or null item gives an error state with no item.
        state.value = buyItem?.let {
            ProductDetailsState(
                it,
                loading = false,
                error = false
            )
        } ?: ProductDetailsState(loading = false, error = true)
    }
}
