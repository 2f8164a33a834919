/*
 * Holds three shared composable lambdas that all emit nothing: one has no receiver, and two run in
 * a BoxScope, the second of which ignores its callback argument.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSchedulesMapContainer {
    val lambda1: @Composable () -> Unit = {
    }
    val lambda2: @Composable BoxScope.(() -> Unit) -> Unit = { _ ->
    }
    val lambda3: @Composable BoxScope.() -> Unit = {
    }
}
