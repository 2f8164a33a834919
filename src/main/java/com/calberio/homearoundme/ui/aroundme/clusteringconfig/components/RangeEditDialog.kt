package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

/**
 * Drawn as the text "-" in the primary color to pair with the Add icon below. Both are RowScope
 * slots, so they fit button content.
 */
private val decrementLabel: @Composable (RowScope.() -> Unit) = { Text("-", color = MaterialTheme.colors.primary) }

private val addIcon: @Composable (RowScope.() -> Unit) = { Icon(Icons.Default.Add, null) }

/**
 * Labels are hardcoded French strings, not string resources.
 */
private val validateLabel: @Composable (RowScope.() -> Unit) = { Text("Valider") }
