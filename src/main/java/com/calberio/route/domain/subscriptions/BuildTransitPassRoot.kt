/*
 * Builds the flat list of subscription rows for the transit pass screen from two optional pass
 * sets, public transport and other modes. Each set is expanded through BuildTransitPassSet, once
 * per child category and once for the set itself, and each section with real rows gets a localized
 * header. An entirely empty result collapses to a single Empty row.
 */
package com.calberio.route.domain.subscriptions

import android.content.res.Resources
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.route.R
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem

class BuildTransitPassRoot(
    private val buildTransitPassSet: BuildTransitPassSet,
    private val resources: Resources,
) {

    /**
     * A section made only of Empty placeholders counts as having no items, so it gets no header.
     */
    private fun List<SubscriptionItem>.hasNoItems(): Boolean = isEmpty() || all { it is SubscriptionItem.Empty }
    /**
     * Empty is used as a single object, so distinct() folds several Empty rows from both sections
     * into one, while any list holding other rows is left unchanged.
     */
    private fun List<SubscriptionItem>.keepOneEmptyItem(): List<SubscriptionItem> =
        if (all { it is SubscriptionItem.Empty }) distinct() else this

    operator fun invoke(publicTransit: TransitPassSet?, msp: TransitPassSet?): List<SubscriptionItem> {
        // Child categories are expanded before the parent set, and both calls pass isSublevel =
        // false: displayed sets become a Category row, while hidden ones list their items instead.
        val publicTransitFirstItems = publicTransit?.categories?.map {
            buildTransitPassSet(it, allowEnableAllButton = false, isSublevel = false)
        }?.flatten() ?: emptyList()
        val publicTransitItems = publicTransit?.let {
            buildTransitPassSet(it, allowEnableAllButton = false, isSublevel = false)
        } ?: emptyList()
        val publicTransitTotalList = publicTransitFirstItems + publicTransitItems

        val mspFirstItems = msp?.categories?.map {
            buildTransitPassSet(it, allowEnableAllButton = false, isSublevel = false)
        }?.flatten() ?: emptyList()
        val mspItems = msp?.let {
            buildTransitPassSet(it, allowEnableAllButton = false, isSublevel = false)
        } ?: emptyList()
        val mspTotalList = mspFirstItems + mspItems

        val firstHeader = when {
            publicTransitTotalList.hasNoItems() -> emptyList()
            else -> {
                val text = resources.getString(R.string.transitpass_public_transport)
                listOf(SubscriptionItem.Header(text))
            }
        }
        val secondHeader = when {
            mspTotalList.hasNoItems() -> emptyList()
            else -> {

                val text = resources.getString(R.string.transitpass_other_modes)
                listOf(SubscriptionItem.Header(text))
            }
        }
        // The order is header, public transport rows, header, other modes rows; if both inputs are
        // null the flattened list is empty and becomes a single Empty row.
        return listOf(
            firstHeader,
            publicTransitTotalList,
            secondHeader,
            mspTotalList,
        )
            .flatten()
            .let { if (it.isEmpty()) listOf(SubscriptionItem.Empty) else it }
            .keepOneEmptyItem()
    }

}
