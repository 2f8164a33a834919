/*
 * Exposes the chooser dialog's title and confirm-label composables through one public object.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsChooseLinesDialogFragment {
    /**
     * Refers to the same lambda as ChooseLinesDialogTitle.content and creates no new one.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = ChooseLinesDialogTitle.content

    /**
     * Refers to the same lambda as ChooseLinesDialogConfirmLabel.content.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = ChooseLinesDialogConfirmLabel.content
}
