/*
 * Passes the given item detail to the fragment's map setup once the view model reports the map
 * ready, starting from a layout callback.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import kotlinx.coroutines.launch

internal class MapDetailLayoutAction(
    private val fragment: CommercialBrandItemDetailFragment,
    private val model: CommercialBrandItemDetailViewModel,
    private val itemDetailInfo: ItemDetailInfo
) : (CoordinatorLayout) -> Unit {
    override fun invoke(viewLifecyclePost: CoordinatorLayout) {
        // The view lifecycle scope cancels this coroutine when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            model.whenMapIsReady {
                fragment.initMapWithDetailInfo(it, itemDetailInfo)
            }
        }
    }
}
