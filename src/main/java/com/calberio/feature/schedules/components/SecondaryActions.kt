/*
 * Draws a full-width strip with a FadeBox stacked above a centered row holding one outlined button
 * per action in the given list. Each button shows the action's label resource and passes that same
 * action back through onActionClicked when tapped.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.common.FadeBox
import com.calberio.model.core.data.action.Action

@Composable
fun SecondaryActions(
    secondaryActions: List<Action>,
    onActionClicked: (Action) -> Unit,
    modifier: Modifier = Modifier,
    withBackground: Boolean = false,
) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FadeBox()
        // Padding is applied before the optional background, so the surface colour fills only the
        // area inside the 16dp side insets.
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .then(
                    if (withBackground) Modifier.background(MaterialTheme.colors.surface)
                    else Modifier
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Buttons follow the list order, and an empty list leaves the row with no buttons.
            for (action in secondaryActions) {
                // weight(1f) splits the row width equally among the buttons. With two actions,
                // each gets half the inner width, and its 4dp padding on every side is taken from
                // that half.
                OutlinedButton(
                    content = {
                        Text(text = stringResource(action.labelRes))
                    },
                    onClick = { onActionClicked(action) },
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(0.5f)
                        .weight(1f),
                    border = ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(MaterialTheme.colors.primary)
                    )
                )
            }
        }

    }
}
