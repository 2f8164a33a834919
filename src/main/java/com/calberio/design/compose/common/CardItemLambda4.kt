/*
 * Private composable with an empty body that needs no layout scope.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

@Composable
private fun CardItemLambda4() {
}
