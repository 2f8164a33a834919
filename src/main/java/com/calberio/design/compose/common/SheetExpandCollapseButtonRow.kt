package com.calberio.design.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The expand button is right-aligned with 8dp below it and shows the sheet as expanded when
 * isExpanded is true.
 */
@Composable
internal fun SheetExpandCollapseButtonRow(isExpanded: Boolean, onRequestExpand: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // The button receives onRequestExpand unchanged, so the caller decides what a tap does.
        BottomSheetExpandCollapseButton(
            onRequestExpand = onRequestExpand,
            isExpanded = isExpanded
        )
    }
}
