/*
 * Builds a filled-in preview of the disruptions board from sample data. Two titled groups of short
 * lists form the board entries. A titled favorite with one V3 recap holding the pair ("TRAFFIC",
 * "CRITICAL") forms the favorites section. Both go into one DisruptionBoard shown in the Active
 * view, and all four screen callbacks do nothing.
 */
package com.calberio.feature.schedules.disruptions.board

import androidx.compose.runtime.Composable

import com.calberio.feature.schedules.common.data.samples.CommonSamples
import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineDisruptionInfo
import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineInfo
import com.calberio.feature.schedules.disruptions.board.data.BoardLine
import com.calberio.feature.schedules.disruptions.board.data.BoardLineItem
import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.model.core.data.type.StringResource

/**
 * Each samples.line() call supplies the line for one row. The first short list mixes a subtitle
 * with one line, and the second holds two lines. Every line row carries an empty V4 recap and null
 * as its second argument. hadErrorWhileLoading is not passed, so the board takes its declared
 * default, unlike the error sample, which sets it to true.
 */
internal val DisruptionsBoardScreenSample: @Composable () -> Unit = {
    val samples = CommonSamples

    // Mock data for the screen preview
    val entries = listOf(
        DisruptionBoard.Entry.Title(StringResource("Métro")),
        DisruptionBoard.Entry.ShortList(
            listOf(
                BoardLineItem.Subtitle("truc"),
                BoardLineItem.Line(BoardLine(samples.line(), DisruptionRecap.V4(emptyList())), null)
            )
        ),
        DisruptionBoard.Entry.Title(StringResource("Funiculaire")),
        DisruptionBoard.Entry.ShortList(
            listOf(
                BoardLineItem.Line(BoardLine(samples.line(), DisruptionRecap.V4(emptyList())), null),
                BoardLineItem.Line(BoardLine(samples.line(), DisruptionRecap.V4(emptyList())), null),
            )
        ),
    )

    DisruptionsBoardScreen(
        DisruptionBoard(
            favorites = listOf(
                DisruptionBoard.Entry.Title(StringResource("Favoris")),
                DisruptionBoard.Entry.Favorite(
                    line = FavoriteLineInfo(samples.line()),
                    disruptions = listOf(
                        FavoriteLineDisruptionInfo(
                            disruption = DisruptionRecap.V3(listOf(Pair("TRAFFIC", "CRITICAL"))),
                            title = "Ca roule pas chef",
                            id = "1",
                            endsAt = 0L
                        )
                    )
                )
            ),
            entries = entries,
            activeState = CurrentBoardView.Active
        ),
        onCurrentBoardViewChanged = { },
        onMoreClicked = { },
        onLineClicked = { },
        onFavoriteLineClicked = { },
    )
}
