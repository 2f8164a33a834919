package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.runtime.Composable

/**
 * These entries render nothing; the normal, retry and empty states all share the same no-argument
 * shape.
 */
val NextDepartureEntry: @Composable () -> Unit = {}
val RetryNextDepartureEntry: @Composable () -> Unit = {}

val EmptyNextDepartureEntry: @Composable () -> Unit = {}
