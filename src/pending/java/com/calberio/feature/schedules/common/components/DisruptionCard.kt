package com.calberio.feature.schedules.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.feature.schedules.common.findWorstColorIconPair
import com.calberio.ktulu.schedules.model.DisruptionRecap

@Composable
fun DisruptionCard(
    disruptions: DisruptionRecap,
    modifier: Modifier = Modifier,
    onCardClicked: () -> Unit = {},
    loading: Boolean = false,
) {
    // The worst colour/icon pair is recomputed only when the disruptions value changes, not on
    // every recomposition.
    val colorIcon = remember(disruptions) { disruptions.findWorstColorIconPair() }
    val context = LocalContext.current
    // With no pair found, the card falls back to green and the valid icon, matching the
    // no-disruption text.
    val borderColor = Color(ContextCompat.getColor(context, colorIcon?.colorRes ?: DesignR.color.is_green))
    val icon = colorIcon?.iconRes ?: DesignR.drawable.ic_valid
    // Zero gets its own string instead of the plural, so the card reads as no disruption rather
    // than a count of zero.
    val description = if (disruptions.count == 0) {
        stringResource(id = R.string.no_disruption)
    } else {
        LocalContext.current
            .resources
            .getQuantityString(
                com.calberio.feature.schedules.common.R.plurals.schedules_line_disruption_count,
                disruptions.count,
                disruptions.count
            )
    }
    val iconDescription = colorIcon?.description
    StatusCard(
        text = description,
        backgroundColor = borderColor.copy(alpha = 0.03f),
        color = borderColor,
        icon = icon,
        iconDescription = iconDescription,
        onCardClicked = onCardClicked,
        modifier = modifier,
        onCardClickedDescription = stringResource(id = com.calberio.feature.schedules.common.R.string.schedules_a11y_disruptions_see_line_disruptions),
        loading = loading
    )
}
