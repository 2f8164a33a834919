/*
 * Provides the "see options" icon slot used by BoardCategoryLong, along with a preview that
 * renders that component with a sample bus line and several disruptions. The icon loads its
 * painter and accessibility label from resources while composing, so it can only be invoked from
 * inside composable content.
 */
package com.calberio.feature.schedules.disruptions.board.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.calberio.core.R
import com.calberio.feature.schedules.disruptions.R as DisruptionsR
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

// "See options" icon content shown by BoardCategoryLong.
internal val BoardCategoryLongMoreIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24),
        contentDescription = stringResource(id = DisruptionsR.string.schedules_disruptions_a11y_see_options)
    )
}

/**
 * Only the IDE preview runs this; nothing in the app calls it.
 */
@Preview
@Composable
private fun BoardCategoryLongPreview() {
    // The bus mode is passed to Line by position, alongside a colour string, empty lists and null
    // optionals, so the arguments must keep the order of Line's constructor.
    val modes = Modes.BUS
    val line = Line(
        "",
        "1",
        "Laligne",
        "La ligne qui va loing dans le busseuh",
        null,
        null,
        modes,
        "#C43BAF",
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        false,
        null,
        null
    )
    // The arguments are positional: the line info, two no-op callbacks, six identical disruptions,
    // then false. Each disruption has id "1", a V3 recap pairing INFO with CRITICAL, and an endsAt
    // of 0. The list is long enough to show the component holding several entries.
    BoardCategoryLong(
        FavoriteLineInfo(line = line),
        { },
        { },
        listOf(
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L),
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L),
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L),
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L),
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L),
            FavoriteLineDisruptionInfo(DisruptionRecap.V3(listOf("INFO" to "CRITICAL")), "This is a test", "1", 0L)
        ),
        false
    )
}
