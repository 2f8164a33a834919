/*
 * Empty private composable on RowScope that draws nothing inside the row.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.CardItemLambda3() {
}
