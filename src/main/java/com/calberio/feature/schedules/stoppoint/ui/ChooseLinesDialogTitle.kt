/*
 * Supplies the heading item for the line chooser list, which shows the add-favorite title string
 * in the theme's h6 style.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.instantTypography
import com.calberio.feature.schedules.R.string

// Title item shown at the top of the line chooser list
internal object ChooseLinesDialogTitle {
    /**
     * Declared on LazyItemScope, so it can only be emitted as an item of a lazy list. The padding
     * leaves 16 dp below the title and none on the other sides.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val stringResource = stringResource(string.schedules_stop_add_favorite_title)
        val h6 = MaterialTheme.instantTypography.h6
        Text(stringResource, Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp), style = h6)
    }
}
