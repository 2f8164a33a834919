package com.calberio.feature.schedules.common.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.StringResource
import com.google.accompanist.placeholder.PlaceholderHighlight

/**
 * Compact status pill: optional icon plus text on a tinted card; while loading it shows only a
 * skeleton bar instead.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun StatusCard(
    text: String,
    color: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onCardClicked: () -> Unit = {},
    onCardClickedDescription: String? = null,
    @DrawableRes
    icon: Int? = null,
    iconDescription: StringResource? = null,
    backgroundCardColor: Color = MaterialTheme.colors.surface,
    loading: Boolean = false,
) {
    if (loading) {
        // Placeholder bar shown while the status is loading
        Row(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth(0.3f)
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.fade(),
                    ),
            ) {}
        }
        // Early return so the card, its click handling and its semantics are never composed while
        // loading; the caller's modifier is also not applied to the placeholder.
        return
    }
    // backgroundColor is blended over backgroundCardColor, so a translucent tint reads as a light
    // wash of the surface colour rather than showing content behind it.
    Card(
        onClick = onCardClicked,
        modifier = modifier
            .semantics {
                // Replaces the default click action so accessibility services announce
                // onCardClickedDescription as the action label; the lambda returns true to report
                // the action as handled.
                onClick(onCardClickedDescription) {
                    onCardClicked()
                    true
                }
                // Marks the card as one container so its icon and text are grouped for
                // accessibility traversal.
                isContainer = true
            },
        backgroundColor = backgroundColor.compositeOver(backgroundCardColor),
        elevation = 0.dp,
    ) {
        Row(
            Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With no icon, only the text is laid out and no spacing gap is added.
            icon?.let {
                Image(
                    painterResource(it),
                    iconDescription?.stringResource(),
                    modifier = Modifier.size(18.dp)
                )
            }
            Text(
                text = text,
                color = color,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
