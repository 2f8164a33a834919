/*
 * Binds a fragment to the widget's more-action callback, which yields the no-argument handler that
 * IconButton expects.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import com.ncapdevi.fragnav.NavigationFragment

internal class MoreActionClick(
    private val widget: FavoriteBikeStationWidget,
    private val fragment: NavigationFragment,
) : () -> Unit {

    override fun invoke() {
        widget.onMoreActionClicked(fragment)
    }
}
