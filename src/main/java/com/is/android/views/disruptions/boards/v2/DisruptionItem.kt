/*
 * Compose rendering of the board items: DisruptionItem dispatches on the item's subtype to a
 * composable for each kind, and the private helpers build section headers, favourite-line cards
 * and icon-plus-text rows. Click handling is passed down as an optional lambda, so BoardRow
 * becomes clickable only when it receives one.
 */
package com.`is`.android.views.disruptions.boards.v2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.design.R as DesignR
import com.`is`.android.R as AppR
import com.calberio.design.compose.transport.ui.Line
import com.calberio.instantbase.model.disruptions.getDrawable
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.views.disruptions.boards.v2.components.BoardLineDisruption
import com.`is`.android.views.disruptions.boards.v2.components.BoardNoDisruption

/**
 * One item of the disruptions board; lines, favourite lines, bus disruptions, sub-networks and
 * areas report their clicks, sections and placeholders do not.
 */
@Composable
fun DisruptionItem(item: BoardDisruptionItem, onClick: (BoardDisruptionItem) -> Unit) {
    // Rows with nothing to open get no click lambda. For example, a Bus item without a disruption
    // shows the valid icon with its placeholder text, or an empty string when it has no
    // placeholder either, and it cannot be tapped. Sub-network and area rows take their icon from
    // category and criticity through DisruptionHelper and are always clickable.
    when (item) {
        is BoardDisruptionItem.Line -> BoardLineDisruption(item, onClick)
        is BoardDisruptionItem.NoDisruption -> BoardNoDisruption(item)
        is BoardDisruptionItem.Section -> BoardSection(item)
        is BoardDisruptionItem.FavoriteLine -> BoardFavoriteLine(item, onClick)
        is BoardDisruptionItem.Bus -> BoardRow(
            icon = item.disruption?.getDrawable() ?: DesignR.drawable.ic_valid,
            text = item.disruption?.title ?: item.placeholderRes?.let { stringResource(it) }.orEmpty(),
            onClick = item.disruption?.let { { onClick(item) } },
        )
        is BoardDisruptionItem.SubnetworkDisruptions -> BoardRow(
            icon = DisruptionHelper.getDrawableRes(item.category, item.criticity),
            text = item.name,
            onClick = { onClick(item) },
        )
        is BoardDisruptionItem.AreaDisruptions -> BoardRow(
            icon = DisruptionHelper.getDrawableRes(item.category, item.criticity),
            text = item.name,
            onClick = { onClick(item) },
        )
        is BoardDisruptionItem.NoFavorite -> Text(
            text = stringResource(AppR.string.disruption_no_favorites),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

/**
 * A section header: the localised title in bold on the left, and the optional additional text
 * pushed to the right edge by SpaceBetween.
 */
@Composable
private fun BoardSection(item: BoardDisruptionItem.Section) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(item.nameRes),
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
        )
        item.additionalText?.let { Text(text = it, style = MaterialTheme.typography.body2) }
    }
}

/**
 * A card for one favourite line: the whole card reports its click, while the disruption rows
 * inside get no handler of their own.
 */
@Composable
private fun BoardFavoriteLine(item: BoardDisruptionItem.FavoriteLine, onClick: (BoardDisruptionItem) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable { onClick(item) }
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The line badge takes its colours from the line extension helpers and its icon from
            // imageName.
            Line(
                color = Color(item.line.getLineColor()),
                number = item.line.sname,
                iconName = item.line.imageName,
                textColor = Color(item.line.getTextLineColor()),
            )
            // An empty list still draws one row, the valid icon with the no-disruption string, so
            // the card never shows a bare badge.
            if (item.disruptions.isEmpty()) {
                BoardRow(icon = DesignR.drawable.ic_valid, text = stringResource(R.string.no_disruption), onClick = null)
            } else {
                // Each disruption gets its own row; a missing title shows as empty text.
                item.disruptions.forEach { disruption ->
                    BoardRow(icon = disruption.getDrawable(), text = disruption.title.orEmpty(), onClick = null)
                }
            }
        }
    }
}

/**
 * One icon-and-text row. A null onClick leaves out the clickable modifier, so the row shows no
 * ripple and takes no taps.
 */
@Composable
private fun BoardRow(icon: Int, text: String, onClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon has no content description, so the text alone carries the meaning for
        // accessibility.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = text, style = MaterialTheme.typography.body1)
    }
}
