/*
 * Exposes StopPointTimeDetailsBackIcon's back-arrow composable through a public object.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsStopPointTimeDetails {
    internal val lambda1: @Composable () -> Unit = StopPointTimeDetailsBackIcon.content
}
