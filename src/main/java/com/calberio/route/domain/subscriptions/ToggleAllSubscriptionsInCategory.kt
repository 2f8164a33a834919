/*
 * Sets every pass in one category to a chosen subscription state. It reads the first value of the
 * pass flow, then searches the msp tree and after it the publicTransit tree depth-first. It calls
 * toggle for each item of the match.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.sdk.data.commons.NoDataException
import kotlinx.coroutines.flow.first

class ToggleAllSubscriptionsInCategory(
    private val fetchTransitPasses: FetchTransitPasses,
    private val toggle: ToggleSubscriptionState
) {

    suspend operator fun invoke(categoryName: String, categoryLevel: Int, targetState: Boolean): Result<Unit> {

        // Only the first emission is read; missing data or a failed inner result returns a
        // NoDataException error.
        val transitPasses = fetchTransitPasses().first().dataOrNull()?.getOrNull()
            ?: return Result.Error(NoDataException("Could not fetch transit passes"))

        // publicTransit is searched only if msp is null or has no match; name and level must both
        // agree.
        val requestedCategory = (transitPasses.msp?.dfsForName(categoryName, categoryLevel) ?: transitPasses.publicTransit?.dfsForName(categoryName, categoryLevel))
            ?: return Result.Error(NoDataException("Could not find the queried transit pass"))

        // Only the matched set's own items are toggled, not those of its subcategories.
        requestedCategory.items.forEach {
            toggle(it.id, targetState)
        }

        return Result.Success(Unit)
    }

    private fun TransitPassSet.dfsForName(name: String, level: Int): TransitPassSet? {
        // A set is tested before its children, so the first match in preorder wins.
        return if (isSearchedCategory(name, level)) {
            this
        } else {
            categories.mapNotNull {
                it.dfsForName(name, level)
            }.firstOrNull()
        }
    }

    private fun TransitPassSet.isSearchedCategory(name: String, level: Int): Boolean {
        return this.name == name && this.level == level
    }

}
