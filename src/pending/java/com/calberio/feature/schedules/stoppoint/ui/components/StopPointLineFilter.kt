package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.design.R as DesignR
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.Mode

/**
 * The icon tint follows MaterialTheme.colors.primary, so it changes with the theme; the content
 * description lets screen readers announce that the line filter is on.
 */
val ToolbarHeaderTopContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Check icon shown while the line filter is on
        Image(
            painter = painterResource(id = DesignR.drawable.ic_check),
            contentDescription = stringResource(id = R.string.schedules_a11y_line_filter_on),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
        )
    }
}

/**
 * Both filters get a no-op callback, so tapping them changes nothing; the line color is passed as
 * a signed ARGB int, -3428864.
 */
val ToolbarHeaderBottomContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The same line, once unselected and once selected
        LineFilter(
            FilterableLine(Line("1", "28", Mode.BUS, null, -3428864, "28", null, false, null, null), false),
            { _, _ -> },
            Modifier.padding(4.dp)
        )
        // Same line data as above with the second FilterableLine argument set to true, so the two
        // filters show the unselected and selected looks side by side.
        LineFilter(
            FilterableLine(Line("1", "28", Mode.BUS, null, -3428864, "28", null, false, null, null), true),
            { _, _ -> },
            Modifier.padding(4.dp)
        )
    }
}
