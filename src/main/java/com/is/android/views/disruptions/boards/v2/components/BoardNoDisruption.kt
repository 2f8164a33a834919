/*
 * Shows a full-width card for an empty disruption list: a check icon above a centred message. The
 * message says there are no current disruptions or no future ones, depending on the item's
 * isCurrent flag.
 */
package com.`is`.android.views.disruptions.boards.v2.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem

@Composable
fun BoardNoDisruption(item: BoardDisruptionItem.NoDisruption) {
    // Only the string resource id is remembered, keyed on isCurrent. The text itself is looked up
    // at composition time by stringResource below.
    val info = remember(item.isCurrent) {
        if (item.isCurrent) {
            R.string.no_disruption_present
        }
        else {
            R.string.no_disruption_future
        }
    }
    // Only vertical padding is applied, so two cards stacked directly get 8dp between them and
    // stay flush with the parent's sides.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A decorative icon with no description, so screen readers announce only the message
            // text.
            Image(
                painter = painterResource(id = DesignR.drawable.ic_valid),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = stringResource(id = info),
                style = MaterialTheme.typography.body1.copy(color = Color(0xFF333333))
            )
        }
    }
}
