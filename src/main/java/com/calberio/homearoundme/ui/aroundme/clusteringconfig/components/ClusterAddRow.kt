/*
 * Draws one full-width tappable settings row with a bold title, a caption helper and a chevron
 * whose rotation the caller controls.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calberio.design.R

@Composable
internal fun ClusterAddRow(title: String, helper: String, rotationAngle: Float, onClick: () -> Unit) {
    // The background comes before clickable, and clickable before padding, so the surface colour
    // and the tap target both cover the 16dp inset and not just the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted texts share the width left after the unweighted icon and the two 8dp gaps
        // in a 3:7 ratio, so 300dp leaves 90dp for the title and 210dp for the helper.
        Text(modifier = Modifier.weight(0.3f), text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle2)
        Text(
            modifier = Modifier.weight(0.7f),
            text = helper,
            style = MaterialTheme.typography.caption,
        )
        // rotate takes degrees: 0 keeps the chevron pointing right and 90 turns it to point down.
        Icon(
            modifier = Modifier.rotate(rotationAngle),
            painter = painterResource(R.drawable.ic_baseline_chevron_right_24),
            contentDescription = null,
        )
    }
}
