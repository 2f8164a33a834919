/*
 * Wraps content in a Material Surface filled with the given color, which defaults to the theme
 * background, while the content color is always the one paired with the theme background, whatever
 * color is passed.
 */
package com.calberio.design.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BackgroundSurface(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.background,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = color,
        contentColor = contentColorFor(MaterialTheme.colors.background),
        content = content
    )
}
