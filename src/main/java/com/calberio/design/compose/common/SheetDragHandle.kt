/*
 * Draws CardIndicator and nothing else, used as the sheet drag handle.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

@Composable
internal fun SheetDragHandle() {
    CardIndicator()
}
