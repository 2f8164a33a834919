/*
 * The class is a function object passed to constrainAs. It captures two sibling references and
 * applies its links when ConstraintLayout invokes it with the scope of the constrained element.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the title at the top, between the icon and the more actions button.
 */
internal class IconConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val moreActionsRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The element stretches between its start and end anchors instead of wrapping its content.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.top.linkTo(constrainScope.parent.top, margin = 8.dp)
        constrainScope.linkTo(
            start = iconRef.end,
            end = moreActionsRef.start,
            startMargin = 16.dp,
        )
    }
}
