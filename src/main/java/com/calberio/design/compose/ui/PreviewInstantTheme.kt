/*
 * Wraps composable content in a default MaterialTheme and a Surface for previewing.
 */
package com.calberio.design.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun PreviewInstantTheme(
    surfaceColor: Color? = null,
    content: @Composable () -> Unit
) {
    MaterialTheme {
        // A null surfaceColor falls back to the theme's surface color, which is read inside
        // MaterialTheme.
        Surface(
            color = surfaceColor ?: MaterialTheme.colors.surface
        ) {
            content()
        }
    }
}
