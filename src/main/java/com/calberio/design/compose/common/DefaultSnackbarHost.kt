/*
 * Wraps the Material SnackbarHost so snackbars shown through the given state render at this point.
 */
package com.calberio.design.compose.common

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun DefaultSnackbarHost(it: SnackbarHostState) {
    SnackbarHost(hostState = it)
}
