package com.calberio.feature.schedules.homearoundme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.calberio.design.compose.common.ShadowBox
import com.calberio.design.compose.transport.ui.InlineLine
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.components.DistanceTo
import com.calberio.feature.schedules.stoparea.DisplayableLine

@Composable
internal fun SchedulesStopAreaAroundMeComponent(
    item: StopArea,
    lines: List<DisplayableLine>,
    onLineClicked: (DisplayableLine) -> Unit,
    modifier: Modifier = Modifier,
    preMeasureHeight: Boolean = false
) {
    // Keyed on both inputs so the fixed height is recomputed when the line list changes or
    // pre-measuring is toggled.
    val lazyListModifier = remember(preMeasureHeight, lines) {
        if (preMeasureHeight) {
            // Estimate of 64 dp per line plus 96 dp for the header, never below 256 dp; e.g. 2
            // lines give 224, raised to 256, and 5 lines give 416.
            val height = (lines.size * 64 + 96).coerceAtLeast(256)
            Modifier.height(height.dp)
        } else {
            Modifier
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .then(lazyListModifier)
                .align(alignment = Alignment.TopCenter)
                .fillMaxWidth()
        ) {
            // A stable key keeps the header item identified across recompositions while the line
            // items around it change.
            item(key = "header") {
                Row(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.surface)
                        .padding(vertical = 28.dp, horizontal = 12.dp)
                        .zIndex(5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_stoparea_circled),
                        contentDescription = stringResource(id = R.string.schedules_a11y_stop_area)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                    // A distance of 0 is passed on as null, so DistanceTo gets no value instead of
                    // a zero distance.
                    val distance = item.distance.takeIf { it != 0 }
                    DistanceTo(
                        distance = distance,
                        style = LocalTextStyle.current.copy(
                            color = MaterialTheme.instantColors.darkGreyText,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Italic
                        )
                    )
                }
                // ShadowBox sits in the same item, just under the header row, so it scrolls with
                // the header.
                ShadowBox()
            }
            items(items = lines) { line ->
                Column(modifier = Modifier.zIndex(3f)) {
                    // The trailing 3 is passed positionally as InlineLine's third parameter.
                    InlineLine(
                        transportable = line.line,
                        modifier = Modifier
                            .clickable(onClick = { onLineClicked(line) })
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        3
                    )
                    Divider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
            // Empty trailing item keyed by position, after the line rows.
            item { }
        }
    }
}
