/*
 * Removes disruption headers and disruption items from a mutable home item list in place; the
 * other items keep their relative order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHeader

internal object GeneralDisruptionsUpdate : (MutableList<HomeItem>) -> Unit {

    override operator fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { item ->
            item is DisruptionHeader || item is Disruption
        }
    }

}
