/*
 * Sets up the fragment's map for the card at position once the map is ready.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

/**
 *  @param position : index of current card
 * */
internal class WhenMapReadyCoroutine(
    private val fragment: CommercialBrandItemDetailFragment,
    private val position: Int
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        // Looks up the detail inside the callback, so it reflects the data at the time that runs.
        viewModel.whenMapIsReady { kit ->
            fragment.initMapWithDetailInfo(kit, fragment.viewModel.getDetailInfo(position))
        }
    }
}
