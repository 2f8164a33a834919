package com.calberio.design.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

/**
 * A bottom sheet over content (usually a map) whose sheet never slides under the status bar:
 * when the sheet's top comes closer to the screen's top than the status bar plus
 * getTargetTopPadding (in pixels), its content moves down by the difference. The sheet starts with
 * its drag handle and, when an accessibility service runs, a button that expands or collapses it.
 */
@Composable
fun StatusBarSafeBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    getTargetTopPadding: () -> Int = { 0 },
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { DefaultSnackbarHost(it) },
    content: @Composable (PaddingValues) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    val sheetState = scaffoldState.bottomSheetState
    BottomSheetScaffold(
        sheetContent = {
            // Before the first layout the sheet has no offset yet: no padding then.
            val sheetTop = runCatching { sheetState.requireOffset() }.getOrNull()
            val overlap = sheetTop?.let { (statusBarHeight + getTargetTopPadding() - it).coerceAtLeast(0f) } ?: 0f
            Column(modifier = Modifier.padding(top = with(density) { overlap.toDp() })) {
                SheetDragHandle()
                SheetExpandCollapseButtonRow(sheetState.isExpanded) {
                    coroutineScope.launch {
                        if (sheetState.isExpanded) sheetState.collapse() else sheetState.expand()
                    }
                }
                sheetContent()
            }
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        snackbarHost = snackbarHost,
        sheetShape = sheetShape,
        sheetPeekHeight = sheetPeekHeight,
        content = content,
    )
}
