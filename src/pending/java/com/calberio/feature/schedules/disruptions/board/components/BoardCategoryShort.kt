package com.calberio.feature.schedules.disruptions.board.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.calberio.design.compose.common.LoadingShimmer
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.disruptions.board.data.BoardLineItem
import com.calberio.model.core.data.transport.Line
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toPx

@Composable
internal fun BoardCategoryShort(lines: List<BoardLineItem>, onLineClicked: (Line) -> Unit, modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current

    // Width of one line cell: the available width minus padding, shared by 4.5 cells
    val expectedWidth = remember {
        // Starting estimate from the screen width so cells have a size on the first frame;
        // replaced once the card is measured. Example: 360 dp at density 2 gives (720 - 64) / 4.5
        // ≈ 145.8 px.
        mutableStateOf((configuration.screenWidthDp.toPx() - 32.toPx()) / 4.5f)
    }


    val cornerSize = 8.dp
    val shape = RoundedCornerShape(cornerSize)
    Card(modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                expectedWidth.value = (coordinates.size.width - 32.toPx()) / 4.5f
            },
            shape = shape,
            elevation = 7.dp) {
        // With no lines this shows the normal-traffic message; the FlowRow below is still
        // composed, but empty.
        if (lines.isEmpty()) {
            NormalTraffic(background = false)
        }
        FlowRow(modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 16.dp),
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 12.dp) {
            val density = LocalDensity.current
            // Turns the pixel width into dp for Modifier.width. It reads expectedWidth, so it
            // updates after each layout pass.
            val dpWidth = remember {
                derivedStateOf {
                    with(density) { expectedWidth.value.toDp() }
                }
            }
            lines.forEach { lineItem ->
                when (lineItem) {
                    is BoardLineItem.Subtitle -> {
                        // Full width makes each subtitle take a row of its own in the FlowRow, so
                        // the lines after it start on a new row.
                        Text(text = lineItem.title,
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 8.dp),
                                color = MaterialTheme.instantColors.lightGreyText,
                                fontSize = 12.sp
                        )
                    }
                    is BoardLineItem.Line -> {
                        val mode = lineItem.line.line.mode
                        // Falls back to black when the line colour string cannot be parsed.
                        val modeColor = Color(lineItem.line.line.color.parseColor(Color.Black.toArgb()))
                        val code = lineItem.line.line.sName
                        val logo = lineItem.line.line.imageName
                        // worst pairs criticity (first) with category (second); when it is null,
                        // both values are null and no disruption is passed on.
                        val disruptionCategory = lineItem.worst?.second
                        val disruptionCriticity = lineItem.worst?.first
                        val commercialMode = lineItem.line.line.commercialMode
                        ModeAndLine(mode = mode,
                                color = modeColor,
                                number = code,
                                iconName = logo,
                                modifier = Modifier
                                        .clickable { onLineClicked(lineItem.line.line) }
                                        .width(dpWidth.value),
                                disruptionCategory = disruptionCategory,
                                disruptionCriticity = disruptionCriticity,
                                commercialMode = commercialMode)
                    }
                    is BoardLineItem.Loading -> {
                        LoadingShimmer()
                    }
                }
            }
        }
    }
}
