/*
 * Gives any element the look of an enabled, unfocused, non-error outlined text field, with the
 * standard shape, thickness and color as a border and 8.dp inside it. It uses composed because the
 * colors are read from the theme during composition.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

fun Modifier.textFieldBorder() = composed {

    val shape: Shape = TextFieldDefaults.OutlinedTextFieldShape
    val unfocusedBorderThickness = TextFieldDefaults.UnfocusedBorderThickness
    val outlinedTextFieldColors = TextFieldDefaults.outlinedTextFieldColors()

    // Nothing emits into this source, so the color never takes the focused state.
    val interactionSource = remember { MutableInteractionSource() }

    val borderColor = outlinedTextFieldColors.indicatorColor(
        true,
        false,
        interactionSource,
    )

    val border = BorderStroke(unfocusedBorderThickness, SolidColor(borderColor.value))

    // The border comes before the padding, so the 8.dp lands inside the outline.
    then(
        Modifier
            .border(border, shape)
            .padding(8.dp)
    )
}
