package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the icon at the start of the parent, vertically between the title top and the subtitle bottom.
 */
internal class TitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val subTitleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The icon's vertical centre follows the two text lines, so the icon stays centred when the
     * description wraps.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            constrainScope.parent.start,
            margin = 16.dp,
        )
        // With no bias given, the icon is centred between these two anchors.
        constrainScope.linkTo(
            top = titleRef.top,
            bottom = subTitleRef.bottom,
        )
    }
}
