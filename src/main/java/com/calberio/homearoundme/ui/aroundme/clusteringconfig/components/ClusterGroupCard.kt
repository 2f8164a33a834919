/*
 * Renders one clustering group as a read-only card with its title, type, joined modes and two zoom
 * ranges, and lets the caller delete it or edit a range bound. User actions do not change the card
 * itself: they go back to the caller through onGroupDelete, and through onZoomEdit with a
 * RangeEditValue tag. When focused is true, the card's border plays a one-off blink animation, and
 * a divider follows each card.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.data.model.clustering.ClusteringGroupItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

@Composable
fun ClusterGroupCard(
    index: Int,
    cluster: ClusteringGroupItem,
    focused: Boolean,
    onGroupDelete: (ClusteringGroupItem) -> Unit,
    onZoomEdit: (RangeEditValue) -> Unit
) {
    // Keyed on cluster.modes, so the joined text is rebuilt only when the list changes. For
    // example, ["a", "b"] gives "a, b".
    val modes = remember(cluster.modes) { cluster.modes.joinToString(", ") }

    // The blink border sits before the padding, so it is drawn around the padded content.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .borderBlink(focused)
            .padding(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Groupe $index", Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)

            // The whole group item is passed back, and the caller decides how to remove it.
            IconButton(onClick = {
                onGroupDelete(cluster)
            }) {
                deleteIcon()
            }
        }

        Text("Modes pour ce groupe", modifier = Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle1)
        Text("Un groupe n'est pas éditable (passer par la suppression pour en créer un autre).", style = MaterialTheme.typography.caption)

        Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Type*", style = MaterialTheme.typography.caption, modifier = Modifier.width(75.dp))
            // A null type shows as an empty box rather than the text "null".
            Text(cluster.type ?: "", modifier = Modifier.weight(1f).textFieldBorder(), style = MaterialTheme.typography.caption)
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Modes", style = MaterialTheme.typography.caption, modifier = Modifier.width(75.dp))
            Text(modes, modifier = Modifier.weight(1f).textFieldBorder(), style = MaterialTheme.typography.caption)
        }

        Text("Niveaux de zoom en %", modifier = Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle1)
        Text("Par défaut l'utilisateur arrive sur la carte à 76%", style = MaterialTheme.typography.caption)
        Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // The two ranges share the row equally through weight 0.5 each. Each tap callback
            // sends only the RangeEditValue tag naming the tapped bound, never a value, so the
            // caller must supply the editing step.
            RangeComponent(
                "Point réduit (couleur)",
                cluster.smallMin,
                cluster.smallMax,
                Modifier
                    .weight(0.5f)
                    .padding(end = 8.dp),
                { onZoomEdit(RangeEditValue.SMALL_MIN) },
                { onZoomEdit(RangeEditValue.SMALL_MAX) }
            )
            RangeComponent(
                "Point plein (picto)",
                cluster.fullMin,
                cluster.fullMax,
                Modifier
                    .weight(0.5f)
                    .padding(start = 8.dp),
                { onZoomEdit(RangeEditValue.FULL_MIN) },
                { onZoomEdit(RangeEditValue.FULL_MAX) }
            )
        }
    }
    // Placed outside the padded Column, so the divider runs the full card width without the 16dp
    // inset.
    Divider()
}

// Blinks the border three times in the primary color, then fades it back to transparent.
private fun Modifier.borderBlink(show: Boolean): Modifier {
    return composed {
        // Remembered so that the animated colour survives recompositions instead of restarting
        // from transparent.
        val color = remember { Animatable(Color.Transparent) }
        // The theme colour is read during composition and captured by the effect below.
        val borderColor = MaterialTheme.colors.primary

        // Keyed on a constant, so the animation runs once when the card enters composition,
        // whatever show is, and does not restart when show or the colour changes. The full
        // sequence is four 400ms tweens, 1600ms in all.
        LaunchedEffect(true) {
            color.animateTo(
                borderColor,
                repeatable(
                    iterations = 3,
                    animation = tween(400),
                    repeatMode = RepeatMode.Reverse
                )
            )
            color.animateTo(Color.Transparent, tween(400))
        }

        // show only decides whether the animated border is attached; the animation itself runs
        // either way.
        if (show) {
            then(Modifier.border(2.dp, color.value))
        } else {
            Modifier
        }
    }
}

/**
 * Stored as a composable lambda value and invoked inside the IconButton. The primary tint is read
 * from the theme each time it is composed.
 */
private val deleteIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}
