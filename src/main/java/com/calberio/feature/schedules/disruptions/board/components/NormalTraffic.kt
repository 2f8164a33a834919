/*
 * Shows a full-width banner row saying there is no disruption: a check-circle icon followed by a
 * semibold localized message. When background is true, a grey rounded shape is added to the
 * caller's modifier, which is then chained after fixed width and padding.
 */
package com.calberio.feature.schedules.disruptions.board.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.core.R.string
import com.calberio.design.R.drawable
import com.calberio.design.compose.util.instantColors

@Composable
internal fun NormalTraffic(
    modifier: Modifier = Modifier,
    background: Boolean = true
) {
    val backgroundModifier = if (background) modifier.background(
        color = MaterialTheme.instantColors.greySurface,
        shape = RoundedCornerShape(9.dp)
    ) else modifier
    // This shadows the parameter. Padding comes before the background, so the 8dp vertical gap
    // sits outside the grey shape, and the caller's modifiers apply inside that gap.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .then(backgroundModifier)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            painter = painterResource(drawable.ic_banner_circle_check),
            contentDescription = null,
        )
        // weight(1f) gives the text all the width left after the icon, so long translations wrap
        // instead of pushing the row wider.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = stringResource(id = string.no_disruption),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
