/*
 * Default styling for a waiting-duration display: caption text, an icon aligned centre-start, and
 * no border.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle

object WaitingDurationDefaults {
    /**
     * Composable only because it reads the current theme's typography.
     */
    @Composable
    fun textStyle(): TextStyle = MaterialTheme.typography.caption
    fun iconAlignment() = Alignment.CenterStart
    fun displayBorder(): Boolean = false
}
