/*
 * Shows the details of one disruption by deriving display values and handing them to
 * DisruptionDetail. V4Disruption wraps the cause and effect in a recap to choose an icon, resolves
 * the messages for the current context, and orders lines by transport mode and then by line name.
 * It also collects network ids and turns application patterns into repetition patterns.
 * toRangesIfNeeded merges several range patterns into one list entry per type. Each derived value
 * is remembered against its input, so recomposition reuses it until that input changes.
 */
package com.calberio.feature.schedules.disruptions.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.calberio.core.R
import com.calberio.feature.schedules.common.findLocaleMessages
import com.calberio.feature.schedules.common.findWorstColorIconPair
import com.calberio.feature.schedules.disruptions.board.data.sortedByLineName
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Mode

@Composable
internal fun V4Disruption(
    disruption: Disruption,
    neededLines: List<LineWithDirection>,
    onLinkClicked: (String) -> Unit,
    onLineClicked: (LineWithDirection) -> Unit,
    modifier: Modifier = Modifier,
    onPatternExpanded: () -> Unit = {},
) {
    // The recap holds this disruption's single cause and effect pair, so the worst color and icon
    // pair reflects only this disruption.
    val recap = remember(disruption) { DisruptionRecap.V4(listOf(disruption.cause to disruption.effect)) }
    val colorIconPair = remember(recap) { recap.findWorstColorIconPair() }
    val context = LocalContext.current
    val localeMessages = remember(disruption.messages) { disruption.findLocaleMessages(context) }

    val lines by remember(neededLines) {
        derivedStateOf {
            neededLines
                .groupBy {
                    // Each mode gets a rank, so a METRO line (0) comes before a BUS line (3);
                    // every other mode shares rank 5 and goes last.
                    when (it.mode) {
                        Mode.METRO -> 0
                        Mode.FUNICULAR -> 1
                        Mode.TRAM -> 2
                        Mode.BUS -> 3
                        Mode.TOD -> 4
                        else -> 5
                    }
                }
                .entries.map { (mode, lines) -> mode to lines.sortedByLineName { it.number } }
                .sortedBy { it.first }
                .flatMap { it.second }
        }
    }

    // Only impacted entities of the Network type contribute ids; other entity types are dropped.
    val networks by remember(disruption) { derivedStateOf { disruption.impactedEntities.filterIsInstance<DisruptionImpactedEntity.Network>().map { it.id } } }
    val repetitionPattern by remember(disruption) { derivedStateOf { disruption.applicationPatterns.map { RepetitionPattern.from(it) }.toRangesIfNeeded() } }

    // With no color and icon pair, the orange alert icon and the details title are used; with no
    // messages, the title is empty.
    DisruptionDetail(
        iconRes = colorIconPair?.iconRes ?: R.drawable.ic_alert_orange_24dp,
        iconDescriptionRes = colorIconPair?.description?.stringRes ?: R.string.disruption_details_title,
        title = disruption.messages.firstOrNull()?.title.orEmpty(),
        description = localeMessages,
        repetitionPattern = repetitionPattern,
        lines = lines,
        networks = networks,
        onLineClicked = onLineClicked,
        modifier = modifier,
        onLinkClicked = onLinkClicked,
        onPatternExpanded = onPatternExpanded
    )
}

/**
 * When there is more than one [RepetitionPattern.Range] or [RepetitionPattern.RepeatedRange],
 * groups them into one list per type, placed where the first pattern of that type was.
 */
fun List<RepetitionPattern>.toRangesIfNeeded(): List<RepetitionPattern> {
    // Both types are counted together, so one Range plus one RepeatedRange (count 2) already
    // triggers grouping, each becoming a one-element list.
    val ranges = count { it is RepetitionPattern.Range || it is RepetitionPattern.RepeatedRange }
    // With zero or one range pattern, the list is returned unchanged.
    return if (ranges > 1) {
        val innerRanges = filterIsInstance<RepetitionPattern.Range>()
        val innerRepeatedRanges = filterIsInstance<RepetitionPattern.RepeatedRange>()
        val list = mutableListOf<RepetitionPattern>()
        var rangeAdded = false
        var repeatedRangeAdded = false
        // Example: [Range a, other p, RepeatedRange b, Range c] becomes [RangeList(a, c), p,
        // RepeatedRangeList(b)], and other patterns keep their order.
        forEach {
            if (!rangeAdded && it is RepetitionPattern.Range) {
                list.add(RepetitionPattern.RangeList(innerRanges))
                rangeAdded = true
            } else if (!repeatedRangeAdded && it is RepetitionPattern.RepeatedRange) {
                list.add(RepetitionPattern.RepeatedRangeList(innerRepeatedRanges))
                repeatedRangeAdded = true
            } else if (it !is RepetitionPattern.Range && it !is RepetitionPattern.RepeatedRange) {
                list.add(it)
            }
        }
        list
    } else this
}
