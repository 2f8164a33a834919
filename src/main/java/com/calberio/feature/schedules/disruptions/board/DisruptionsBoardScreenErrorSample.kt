/*
 * Preview content that shows the disruptions board after a failed load: no favorites or entries,
 * the Active view, hadErrorWhileLoading set to true, and every callback a no-op.
 */
package com.calberio.feature.schedules.disruptions.board

import androidx.compose.runtime.Composable

import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView

internal val DisruptionsBoardScreenErrorSample: @Composable () -> Unit = {
    DisruptionsBoardScreen(
        DisruptionBoard(
            favorites = emptyList(),
            entries = emptyList(),
            activeState = CurrentBoardView.Active,
            hadErrorWhileLoading = true
        ),
        onCurrentBoardViewChanged = { },
        onMoreClicked = { },
        onLineClicked = { },
        onFavoriteLineClicked = { },
    )
}
