package com.calberio.feature.schedules.disruptions.board.components

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.design.compose.common.LoadingShimmer
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.findWorstColorIconPair
import com.calberio.feature.schedules.disruptions.R
import com.calberio.model.core.data.transport.Line
import com.`is`.android.sharedextensions.parseColor

@Composable
fun BoardCategoryLong(
    line: FavoriteLineInfo,
    onMoreClicked: (String) -> Unit,
    onLineClicked: (Line) -> Unit,
    disruptions: List<FavoriteLineDisruptionInfo>,
    loading: Boolean,
    modifier: Modifier = Modifier,
    resources: Resources = LocalContext.current.resources
) {
    // Only the first five disruptions are rendered; the list is re-sliced only when a different
    // disruptions instance is passed in. With seven entries, five rows show and the "see more"
    // text appears below them.
    val visibleDisruptions = remember(disruptions) { disruptions.take(5) }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable { onLineClicked.invoke(line.line) },
        shape = RoundedCornerShape(8.dp),
        elevation = 7.dp
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                ModeAndLine(
                    line.line.mode,
                    Color(line.line.color.parseColor(Color.Black.toArgb())),
                    line.line.sName,
                    line.line.imageName,
                    commercialMode = line.line.commercialMode
                )
                Spacer(modifier = Modifier.width(14.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = line.line.lName ?: line.line.sName,
                        color = MaterialTheme.getInstantColors().darkGreyText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = line.line.mode.getCapitalizedModeName(resources),
                        color = MaterialTheme.getInstantColors().lightGreyText,
                        fontSize = 12.sp
                    )
                }
                // This expression builds a modifier that is never applied, so it adds no gap
                // between the text column and the button; the 14.dp spacing comes only from the
                // Spacer before the column.
                Modifier.width(14.dp)
                // The whole card is clickable too; this button consumes its own tap, so pressing
                // it reports the line id to onMoreClicked and does not also open the line.
                IconButton(onClick = { onMoreClicked.invoke(line.line.id) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_push_outline),
                        tint = MaterialTheme.getInstantColors().lightGreyText,
                        contentDescription = stringResource(id = R.string.schedules_board_cler_favorite_line_label)
                    )
                }
            }
            // The gap under the header is added only when at least one disruption row will follow,
            // so a card in the normal-traffic or loading state keeps its compact layout.
            if (disruptions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            visibleDisruptions.forEach { shortDisruption ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .background(
                            MaterialTheme
                                .getInstantColors()
                                .greySurface, RoundedCornerShape(9.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShortDisruption(shortDisruption)
                }
            }

            // Tested against the full list rather than the visible slice, so the "see more" text
            // appears exactly when some disruptions were cut off by the five-item limit.
            if (disruptions.size > 5) {
                Text(
                    text = stringResource(id = R.string.schedules_board_favorites_see_more),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                )
            }

            // Normal traffic is shown only once loading has finished with nothing to show; while
            // loading, the shimmer appears even below rows that are already visible.
            if (visibleDisruptions.isEmpty() && loading.not()) {
                NormalTraffic()
            } else if (loading) {
                LoadingShimmer()
            }
        }
    }
}

/**
 * Renders inside the caller's Row; it emits sibling items rather than its own container.
 */
@Composable
fun ShortDisruption(disruption: FavoriteLineDisruptionInfo) {
    val worstLevel = disruption.disruption.findWorstColorIconPair()
    // With no matching severity, the icon is left out and the title starts just after the 8.dp
    // spacer, without the 16.dp start padding.
    if (worstLevel != null) {
        Image(
            painter = painterResource(id = worstLevel.iconRes),
            contentDescription = stringResource(worstLevel.description),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .size(20.dp)
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = disruption.title,
        modifier = Modifier.padding(end = 16.dp),
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp
    )
}
