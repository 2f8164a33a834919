/*
 * Shows a home widget item that opens the card settings, and on tap passes the hosting fragment to
 * the onItemClicked callback. A boolean resource read through the fragment's context picks the
 * look: a full-width tappable card with a centred bold title, or an end-aligned text button. Both
 * looks use the given padding and the same title string.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.widgets.R as WidgetsR
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * As a data class, equality and hashCode compare the onItemClicked lambda, so two instances are
 * equal only if they hold the same function object.
 */
data class CardConfigurationWidget(
    val onItemClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    /**
     * The opt-in is needed because the Card overload that takes onClick is marked experimental in
     * Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // requireContext throws if the fragment has no context, so this item can only be composed
        // while the fragment is attached.
        val cardConfigurationAsButton = fragment.requireContext().resources
            .getBoolean(WidgetsR.bool.home_widgets_card_configuration_as_button)

        if (cardConfigurationAsButton) {
            // Card mode adds 16dp of top spacing on top of the caller's padding, which the
            // text-button mode does not.
            Card(
                onClick = { onItemClicked(fragment) },
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = com.calberio.core.R.string.home_cards_settings_button_title),
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button
                )
            }
        } else {
            // The Box fills the width so that CenterEnd pushes the smaller button to the end edge.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The button's content colour is set to onPrimary instead of the text-button
                // default.
                TextButton(
                    onClick = { onItemClicked(fragment) },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    Text(text = stringResource(id = com.calberio.core.R.string.home_cards_settings_button_title))
                }
            }
        }
    }

}
