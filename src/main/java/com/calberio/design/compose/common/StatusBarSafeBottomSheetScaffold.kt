package com.calberio.design.compose.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A bottom sheet scaffold whose sheet, fully expanded, stops below the status bar and below
 * getTargetTopPadding pixels (a toolbar, for example) instead of sliding under them. The sheet
 * starts with the card indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusBarSafeBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    getTargetTopPadding: () -> Int = { 0 },
    content: @Composable (PaddingValues) -> Unit,
) {
    val density = LocalDensity.current
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    BoxWithConstraints(modifier) {
        val maxSheetHeight = maxHeight - statusBarPadding - with(density) { getTargetTopPadding().toDp() }
        BottomSheetScaffold(
            sheetContent = {
                Column(Modifier.heightIn(max = maxSheetHeight)) {
                    CardIndicator()
                    sheetContent()
                }
            },
            scaffoldState = scaffoldState,
            snackbarHost = { SnackbarHost(hostState = it) },
            sheetShape = sheetShape,
            sheetPeekHeight = sheetPeekHeight,
            content = content,
        )
    }
}
