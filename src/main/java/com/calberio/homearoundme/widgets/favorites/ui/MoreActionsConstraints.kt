package com.calberio.homearoundme.widgets.favorites.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the subtitle below the title, between the title start and the more actions button.
 */
internal class MoreActionsConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val moreActionsRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Aligns the description with the title's start and fills up to the overflow button.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.fillToConstraints
        // No margin is set, so the description sits directly under the title.
        constrainScope.top.linkTo(titleRef.bottom)
        constrainScope.linkTo(
            start = titleRef.start,
            end = moreActionsRef.start,
        )
    }
}
