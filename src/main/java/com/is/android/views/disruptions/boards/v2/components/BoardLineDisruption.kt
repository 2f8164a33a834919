/*
 * Draws one line's tile on the disruption board. The tile is a box holding the line badge in the
 * line's own colors, marked with its disruption category and criticity, and a kids badge for
 * school lines. A boolean resource and whether the line has any disruptions decide if the tile is
 * tappable. Disabled tiles are drawn at 30% opacity. A tap hands the same item back to the
 * caller's onClick.
 */
package com.`is`.android.views.disruptions.boards.v2.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.design.compose.transport.ui.Line
import com.`is`.android.R as AppR
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLineDisruption

@Composable
fun BoardLineDisruption(item: BoardDisruptionItem.Line, onClick: (BoardDisruptionItem.Line) -> Unit) {
    // Keyed on item, so the disruption is read again only when a different item is passed in.
    val disruption: DisruptionsStatesLineDisruption = remember(item) { item.disruption }

    // False only when the resource says to hide unaffected lines and the line has no disruptions.
    // For example, resource false and disruptions null gives false, so the tile ignores taps and
    // fades to 0.3 alpha. With the resource true, the tile is enabled whatever the disruptions.
    val isEnabled = if (booleanResource(AppR.bool.show_unaffected_lines_on_disruption_board).not()
        && disruption.line.disruptions == null) {
        false
    }
    else {
        true
    }

    // Both phrases are resolved here because remember's calculation block is not composable, so
    // stringResource cannot be called inside it.
    val noDisruptionContentDesc = stringResource(id = R.string.line_no_disruption)
    val disruptionContentDesc = stringResource(id = R.string.line_disruption)
    // Keyed on the disruptions value and the short name, so a change of either rebuilds
    // the text. Exactly one status phrase is included, followed by the short name, e.g. a
    // disrupted line with sname "12" reads as the disruption phrase plus " 12".
    val contentDesc = remember(disruption.line.disruptions, disruption.line.sname){
        listOfNotNull(
            if (disruption.line.disruptions == null) noDisruptionContentDesc else null,
            if (disruption.line.disruptions != null) disruptionContentDesc else null,
            disruption.line.sname
        ).joinToString(" ")
    }

    // Semantics and clickable come before the size and padding modifiers, so the accessible and
    // touch area is the whole box: at least 52dp wide, 66dp high, padding included.
    Box(
        modifier = Modifier
            .semantics {
                contentDescription = contentDesc
            }
            .clickable(enabled = isEnabled) {
                // The original item is passed back, not the unwrapped disruption.
                onClick(item)
            }
            .defaultMinSize(minWidth = 52.dp)
            .height(66.dp)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The badge is 32dp high and at least 32dp wide inside the padded box. Only its alpha
        // depends on isEnabled.
        Line(
            color = Color(disruption.line.getLineColor()),
            number = disruption.line.sname,
            iconName = disruption.line.imageName,
            modifier = Modifier
                .height(32.dp)
                .widthIn(min = 32.dp)
                .align(Alignment.Center)
                .alpha(if (isEnabled) 1f else 0.3f),
            textColor = Color(disruption.line.getTextLineColor()),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.line_custom_drawable_corner_radius)),
            disruptionCategory = disruption.disruption?.category?.let {
                // A null category gives null. A non-null string must exactly match a
                // DisruptionCategory constant name, or valueOf throws IllegalArgumentException.
                DisruptionCategory.valueOf(it)
            },
            disruptionCriticity = disruption.disruption?.criticity?.let {
                // Same rule as the category: null passes through, and any other string must
                // exactly name a DisruptionCriticity constant.
                DisruptionCriticity.valueOf(it)
            },
        )

        // School lines get a kids badge in the bottom start corner
        if (disruption.line.scholar == 1) {
            // The badge is decorative, so its null description keeps screen readers on the box's
            // own description.
            Image(
                painterResource(id = AppR.drawable.ic_kids),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}
