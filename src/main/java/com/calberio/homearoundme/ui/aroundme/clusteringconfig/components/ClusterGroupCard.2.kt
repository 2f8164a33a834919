package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

/**
 * Held as a shared top-level val so callers reuse one lambda instance. The tint is read from
 * MaterialTheme when composed, so it follows the current theme's primary color.
 */
private val deleteIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}
