/*
 * Draws a square-cornered card of action buttons: copy, add and validate in one row, with reset
 * below them on its own line. Each button only invokes the callback passed in for it, so all
 * behaviour stays with the caller.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource

/**
 * The modifier applies only to the outer card; the inner column always fills the card's width with
 * 8 dp of padding.
 */
@Composable
fun ClusterActions(
    modifier: Modifier = Modifier,
    onCopy: () -> Unit,
    onAdd: () -> Unit,
    onValidate: () -> Unit,
    onReset: () -> Unit
) {
    // RectangleShape gives the card square corners, and the Divider draws a thin line inside the
    // card.
    Card(modifier = modifier, shape = RectangleShape) {
        Divider()

        // The column centres its children horizontally, so the button row and the reset button
        // line up on the card's centre with 8 dp between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The three main actions share this row with 8 dp gaps and are vertically centred
            // against each other.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Copy and add are outlined with a 1 dp border in the theme's primary colour, and
                // every button here is fixed at 40 dp high.
                OutlinedButton(
                    modifier = Modifier.height(40.dp),
                    onClick = onCopy,
                    border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                ) {
                    // The label comes from string resources, so its text follows the device
                    // language.
                    Text(text = stringResource(R.string.copy_config))
                }

                OutlinedButton(
                    modifier = Modifier.height(40.dp),
                    onClick = onAdd,
                    border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                ) {
                    Text(text = stringResource(R.string.add))
                }

                // Validate is the only filled button, which sets it apart from the outlined copy
                // and add buttons.
                Button(
                    modifier = Modifier.height(40.dp),
                    onClick = onValidate,
                ) {
                    Text(text = stringResource(R.string.validate))
                }
            }

            // Reset is a borderless text button placed below the row, apart from the other
            // actions.
            TextButton(
                modifier = Modifier.height(40.dp),
                onClick = onReset,
            ) {
                Text(text = stringResource(R.string.reset))
            }
        }
    }
}

private val copyIconContent: @Composable (RowScope.() -> Unit) =
    { Icon(painterResource(R.drawable.ic_content_copy), null) }

private val createGroupLabel: @Composable (RowScope.() -> Unit) = { Text("Créer un groupe") }

private val applyLabel: @Composable (RowScope.() -> Unit) = { Text("Appliquer") }

private val resetConfigurationLabel: @Composable (RowScope.() -> Unit) = { Text("Réinitialiser la configuration") }
