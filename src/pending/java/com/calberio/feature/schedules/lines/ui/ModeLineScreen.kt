package com.calberio.feature.schedules.lines.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calberio.design.compose.common.CardItem
import com.calberio.design.compose.common.CardItemShimmer
import com.calberio.design.compose.transport.ui.DisruptionIcon
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.transport.toLegacy

@Composable
internal fun CardShimmer() {
    CardItemShimmer()
}

@Composable
internal fun ModeLineCard(
    line: Line,
    modifier: Modifier = Modifier,
    onCardClicked: (Line) -> Unit,
) {
    CardItem(
        title = line.name,
        onClick = { onCardClicked(line) },
        modifier = modifier
            .padding(vertical = 4.dp),
        subTitleStyle = MaterialTheme.typography.subtitle2,
        elevation = 5.dp,
        leftContent = {

            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                ModeAndLine(
                    mode = line.mode.toLegacy(),
                    color = Color(line.color),
                    number = line.number,
                    iconName = line.iconName,
                    commercialMode = line.commercialMode,
                )
                // Keeps a fixed gap after the mode badge inside the card content.
                Spacer(modifier = Modifier.size(16.dp))
            }
        },
        rightContent = {
            val category = line.disruptionCategory
            val criticity = line.disruptionCriticity
            if (category != null && criticity != null) {
                DisruptionIcon(
                    category = category,
                    criticity = criticity,
                )
            }
        },
    )
}

@Composable
fun ModeLineScreen(
    items: List<Line>,
    groups: List<LayoutItems.SchedulesTab.Group>?,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onRefresh: () -> Unit,
    onCardClick: (Line) -> Unit,
    onGroupFilterClick: (groupId: Int, isOpened: Boolean) -> Unit,
) {
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = loading),
        onRefresh = { onRefresh() },
        modifier = modifier,
    ) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background),
            contentPadding = PaddingValues(all = 16.dp),
        ) {

            // While loading, five placeholder cards replace the content, and SwipeRefresh shows
            // its indicator from the same flag.
            if (loading) {
                items(5) {
                    CardShimmer()
                }
            } else {

                // A null groups list means no grouping is configured, and every line is shown in
                // one flat list. An empty groups list shows nothing.
                if (groups != null) {
                    groups.forEachIndexed { index, group ->

                        when (val groupedBy = group.groupedBy) {
                            is LayoutItems.SchedulesTab.GroupedBy.CommercialMode -> {
                                // A line with no commercial mode, or whose mode id is in no
                                // group's list, appears in no group and is never shown while
                                // groups is non-null.
                                val groupItems = items
                                    .filter { item ->
                                        item.commercialMode?.id
                                            ?.let { groupedBy.commercialModes.contains(it) } == true
                                    }

                                // A group with no matching lines emits nothing, neither header nor
                                // button, so empty sections never show up.
                                if (groupItems.isNotEmpty()) {
                                    // The group index is part of the key so that two groups with
                                    // the same header still get distinct keys, since keys must be
                                    // unique across the whole column.
                                    item(key = "$index-${group.headerKey}") {
                                        Text(
                                            text = group.headerKey,
                                            style = MaterialTheme.typography.h6,
                                            modifier = Modifier.padding(
                                                start = 10.dp,
                                                top = 20.dp,
                                                bottom = 8.dp,
                                            ),
                                        )
                                    }

                                    // An opened group has no cap, so take() returns every matching
                                    // line. A closed group shows at most showedItems; if that is
                                    // zero or less, take() throws for a negative count.
                                    val limit =
                                        if (group.isOpened) Int.MAX_VALUE else group.showedItems
                                    val shownItems = groupItems.take(limit)

                                    // Keys come from Line.id, so within one group they must be
                                    // unique or LazyColumn throws. The same line can match several
                                    // groups through its commercial mode, and then the same id is
                                    // added twice in the column, so lines are expected to fall
                                    // into one group only.
                                    items(key = { shownItems[it].id }, count = shownItems.size) {
                                        ModeLineCard(
                                            line = shownItems[it],
                                            onCardClicked = onCardClick,
                                        )
                                    }

                                    // The button appears whenever the group holds more than
                                    // showedItems lines, open or closed, so an opened group can
                                    // still collapse again. With showedItems = 3 and 5 matching
                                    // lines, a closed group shows 3 cards and a "see more" button;
                                    // an opened one shows all 5 and "see less".
                                    if (groupItems.size > group.showedItems)
                                        item(key = "$index-${group.headerKey}-button") {
                                            TextButton(
                                                onClick = {
                                                    onGroupFilterClick.invoke(
                                                        group.position,
                                                        !group.isOpened,
                                                    )
                                                },
                                                modifier = Modifier.padding(top = 8.dp),
                                            ) {
                                                Text(
                                                    text = stringResource(
                                                        if (group.isOpened) R.string.schedules_linespager_see_less_action
                                                        else R.string.schedules_linespager_see_more_action,
                                                    ),
                                                    color = MaterialTheme.colors.onSurface.copy(
                                                        alpha = 0.7f,
                                                    ),
                                                    fontWeight = FontWeight.Medium,
                                                    style = MaterialTheme.typography.caption,
                                                )
                                            }
                                        }
                                }
                            }
                        }
                    }
                } else {
                    // Line.id must be unique across items, because LazyColumn rejects duplicate
                    // keys.
                    items(key = { items[it].id }, count = items.size) {
                        ModeLineCard(
                            line = items[it],
                            onCardClicked = onCardClick,
                        )
                    }
                }
            }
        }
    }
}
