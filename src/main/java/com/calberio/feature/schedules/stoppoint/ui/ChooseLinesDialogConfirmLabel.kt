/*
 * Supplies the confirm button label as row content that shows the platform's localized OK string.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Label of the confirmation button
internal object ChooseLinesDialogConfirmLabel {
    /**
     * The lambda is stored once in the object, so every caller shares this one instance.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
}
