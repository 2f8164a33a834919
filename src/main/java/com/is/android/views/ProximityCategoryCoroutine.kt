/*
 * Pops navigation back to the root fragment, opens the home feature fragment by its class name,
 * then hands the stored category to the HomeAroundMe listener.
 */
package com.`is`.android.views

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.layouts.ProximityFilters

import kotlinx.coroutines.delay

internal class ProximityCategoryCoroutine(private val system: MainCalbeRio,
                                          private val category: ProximityFilters.Category) {
    suspend operator fun invoke() {
        delay(100)
        system.navController.popBackToRootFragment()
        navigateToFeatureFragment(system.navController, "com.calberio.homearoundme.ui.home.HomeFragment")
        // This second pause comes before the listener is notified. If homeListener is still null
        // at that point, the selected category is dropped without any error.
        delay(100)
        Feature.HomeAroundMe.homeListener?.onCategorySelected(category)
    }
}
