/*
 * Trailing icon for stop area results, using the same drawable and content description as the line
 * result icon. The two are separate values, so editing one doesn't change the other.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R
import com.calberio.feature.schedules.R.string

val SearchResultStopAreaTrailingIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24),
        contentDescription = stringResource(id = string.schedules_a11y_see_options)
    )
}
