/*
 * Supplies card items' default title style and corner shape, both read from the current
 * MaterialTheme at composition time so they follow the active theme.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object CardItemDefaults {
    @Composable
    fun titleStyle(): TextStyle = MaterialTheme.typography.subtitle1

    @Composable
    fun shape(): CornerBasedShape = MaterialTheme.shapes.medium

}
