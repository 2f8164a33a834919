/*
 * Trailing icon for line results, drawing the core ic_baseline_more_horiz_24 drawable with
 * schedules_a11y_see_options as its content description so screen readers announce it.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R
import com.calberio.feature.schedules.R.string

val SearchResultLineTrailingIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24),
        contentDescription = stringResource(id = string.schedules_a11y_see_options)
    )
}
