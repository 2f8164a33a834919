/*
 * Shows a titled pair of read-only MIN and MAX boxes styled by textFieldBorder. Neither box edits
 * its value; tapping one only calls onMinEdit or onMaxEdit, so the caller keeps the values and
 * must open its own editor and pass the new numbers back in.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A null bound shows an empty box; for example min = null, max = 40 shows "" and "40".
 */
@Composable
fun RangeComponent(
    title: String,
    min: Int?,
    max: Int?,
    modifier: Modifier = Modifier,
    onMinEdit: () -> Unit,
    onMaxEdit: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = MaterialTheme.typography.body2)

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns take weight 0.5f, so they split the row width equally after the 8.dp
            // gap.
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .clickable { onMinEdit() }
            ) {
                Text(text = "MIN", style = MaterialTheme.typography.caption)
                Text(
                    text = min?.toString().orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .textFieldBorder(),
                    style = MaterialTheme.typography.caption,
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .clickable { onMaxEdit() }
            ) {
                Text(text = "MAX", style = MaterialTheme.typography.caption)
                Text(
                    text = max?.toString().orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .textFieldBorder(),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}
