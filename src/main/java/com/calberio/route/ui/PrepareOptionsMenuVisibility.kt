package com.calberio.route.ui

import android.view.Menu
import com.calberio.route.R

/**
 * Shows the "more" action when there are no options, or when multi-via with duration is available.
 */
private class PrepareOptionsMenuVisibility(
    private val menu: Menu,
    private val fragment: RouteFragment
) : (List<Pair<String, Int>>?) -> Unit {
    /**
     * A null options list counts as empty, so the item is then shown.
     */
    override fun invoke(options: List<Pair<String, Int>>?) {
        // The safe call skips menus that lack the more item.
        menu.findItem(R.id.more)?.isVisible =
            (options ?: emptyList()).isEmpty() || fragment.viewModel.hasMultiViaWithDurationOption

    }

}
