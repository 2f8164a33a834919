/*
 * Builds the disruption board shown grouped by transport mode. Layouts supply the ordered board
 * configurations and their modes, and the line store maps line ids to lines. Each disruption is
 * attached to every known line it impacts, and lines are gathered per mode. Modes are then ordered
 * by their configuration, and each one becomes a title entry followed by a short list, which may
 * be split into commercial-mode groups with subtitles. Titles and subtitles come from Android
 * resources through the given Context, and failures end as a logged error Result.
 */
package com.calberio.feature.schedules.disruptions.board.domain

import android.content.Context
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.getOrElse
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.feature.schedules.common.findWorstV4
import com.calberio.feature.schedules.common.toV3Equivalent
import com.calberio.feature.schedules.disruptions.board.toLine
import com.calberio.feature.schedules.disruptions.board.data.BoardLineItem
import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard
import com.calberio.feature.schedules.disruptions.board.data.sortedByLineName
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.toFuture
import com.calberio.model.core.data.transport.toLegacy
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.getIdentifier
import com.`is`.android.sharedextensions.getOrError
import kotlinx.coroutines.withContext

/**
 * Holds no state between calls, so every invocation reads layouts and lines again, and the mapping
 * work runs on the computation dispatcher.
 */
internal class GroupV4BoardDisruptions(
    private val layoutsRepository: LayoutsRepository,
    private val lineStoreRepository: LineStoreRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {

    /**
     * When allDisruptions is None, every configured mode still gets its title, but its list holds
     * a single loading placeholder.
     */
    suspend operator fun invoke(
        allDisruptions: Option<List<Disruption>>,
        context: Context
    ): Result<List<DisruptionBoard.Entry>> {
        val result = try {
            // abortOnError throws MonadicComprehensionError when the layouts lookup fails, and the
            // first catch turns that back into the error Result it carries.
            val comprehension = MonadicComprehensionContext()
            val layouts = comprehension.abortOnError(layoutsRepository.getLayouts().getOrError(Unit))
            // A line store failure yields an empty map, so no disruption is attached to any line
            // instead of the whole board failing.
            val lines = lineStoreRepository.lines.fresh().getOrNull()?.associateBy { it.id } ?: emptyMap()
            // Earlier board configurations get a higher order
            val modeOrders = layouts.boardConfiguration.mapIndexed { index, boardConfiguration ->
                boardConfiguration.modes
                    .map { mode -> mode.mode } to layouts.boardConfiguration.lastIndex - index
            }.toMap()

            // This return leaves invoke directly with the success Result, so the logging after the
            // try is reached only from the catch branches.
            return withContext(dispatcherProvider.computation) {
                // Map each mode to its lines
                val modesLines = mutableMapOf<Mode, MutableMap<String, MutableBoardLine>>().apply {
                    // Seeding every configured mode with an empty map makes modes without
                    // disruptions still appear on the board.
                    layouts.boardConfiguration
                        .flatMap { it.modes }
                        .forEach {
                            // Keys are stored as future Mode values to match the Line.mode lookups
                            // below, while boardModes is keyed by legacy Modes.
                            put(it.mode.toFuture(), mutableMapOf())
                        }
                }

                // Board mode configuration keyed by mode
                val boardModes = mutableMapOf<Modes, LayoutItems.BoardConfiguration.BoardMode>()
                    .apply {
                        // If one mode appears in several configurations, the last put wins here.
                        layouts.boardConfiguration
                            .flatMap { it.modes }
                            .forEach { boardMode ->
                                put(boardMode.mode, boardMode)
                            }
                    }

                // Push disruptions to mode map
                allDisruptions
                    .getOrElse { emptyList() }
                    .forEach { disruption ->
                        disruption.impactedEntities
                            .filterIsInstance<DisruptionImpactedEntity.Line>()
                            .forEach { impactedLine ->
                                lines[impactedLine.id]?.let {
                                    // getOrPut also admits modes missing from the layouts, and
                                    // those are dropped later when no configuration contains them.
                                    val linesMap = modesLines.getOrPut(it.mode) { mutableMapOf() }
                                    // Each line gets one entry per mode, so repeated impacts add
                                    // up on the same entry.
                                    val boardLine = linesMap.getOrPut(it.id) { MutableBoardLine(it.toLine(), DisruptionRecap.V4(emptyList())) }
                                    // The newest pair is prepended, so the cause/effect list runs
                                    // in reverse order of processing, and the cast holds because
                                    // only V4 recaps are created above.
                                    boardLine.disruptions = DisruptionRecap.V4(
                                        listOf(disruption.cause to disruption.effect) +
                                            (boardLine.disruptions as DisruptionRecap.V4).causeAndEffect
                                    )
                                }
                            }
                    }

                val entries = mutableListOf<DisruptionBoard.Entry>()
                // Future modes are turned back into legacy keys and merged, and if two map to the
                // same legacy mode the later one replaces the earlier. Modes are then sorted by
                // the order of the first configuration listing them, with -1 for unlisted ones.
                // With three configurations, modes of the first (order 2) come before those of the
                // last (order 0).
                modesLines
                    .map { mapOf(it.key.toLegacy() to it.value.values.toList()) }
                    .fold(mapOf<Modes, List<MutableBoardLine>>()) { acc, sub -> acc + sub }
                    .entries.sortedByDescending { entry -> modeOrders.filterKeys { entry.key in it }.keys.firstOrNull()?.let { modeOrders[it]!! } ?: -1 }
                    .forEach { modeItems ->
                        // Board configuration containing this mode
                        val configuration = layouts.boardConfiguration.firstOrNull { conf ->
                            conf.modes.any { it.mode == modeItems.key }
                        } ?: return@forEach
                        // Without groups, all lines of the mode are listed by short name, each
                        // tagged with its worst V4 disruption as a V3 equivalent, or null when
                        // there is none.
                        val items = if (configuration.groups.isNone) {
                            modeItems.value.map { it.toImmutableBoardLine() }.sortedByLineName { it.line.sName }.map {
                                BoardLineItem.Line(it, it.disruptions.findWorstV4()?.toV3Equivalent())
                            }
                        } else {
                            // Group lines by comm. mode
                            configuration.groups.requireData().flatMap { group ->
                                val groupedBy = group.groupedBy
                                // Only commercial-mode grouping is handled, so other groupings add
                                // nothing, and lines whose commercial mode is in no group are left
                                // out of the list.
                                if (groupedBy !is LayoutItems.BoardConfiguration.GroupedBy.CommercialMode) return@flatMap emptyList()
                                val commercialModes = groupedBy.commercialModes
                                modeItems.value
                                    // Keep only lines whose commercial mode belongs to the group
                                    .filter { line -> line.line.commercialMode?.id in commercialModes }
                                    .groupBy { line -> line.line.commercialMode?.id }
                                    .toList()
                                    .sortedByDescending { commercialModes.indexOf(it.first) }
                                    .map { pair ->
                                        pair.second.map { mutableBoardLine -> mutableBoardLine.toImmutableBoardLine() }
                                    }.flatten()
                                    .let { boardLines ->
                                        val list = mutableListOf<BoardLineItem>()
                                        // The header is resolved as a resource name, and the
                                        // subtitle is added only when it resolves and the group
                                        // has lines, so empty groups leave no heading.
                                        val subtitle = context.getIdentifier(group.header)?.let { id -> context.getString(id) }
                                        if (subtitle != null && boardLines.isNotEmpty()) {
                                            list.add(BoardLineItem.Subtitle(subtitle))
                                        }
                                        // Within a group, the final order is by short line name.
                                        list.addAll(boardLines.sortedByLineName { line -> line.line.sName }.map { line ->
                                            BoardLineItem.Line(line, line.disruptions.findWorstV4()?.toV3Equivalent())
                                        })
                                        list
                                    }
                            }
                        }

                        // Add title
                        entries += DisruptionBoard.Entry.Title(
                            context.getIdentifier(boardModes[modeItems.key]?.labelKey)?.let { StringResource(it) } ?: StringResource("")
                        )

                        // Display list or loader if still loading
                        if (allDisruptions.isNone) {
                            // items is still computed in this case, but the placeholder replaces
                            // it.
                            entries += DisruptionBoard.Entry.ShortList(lines = listOf(BoardLineItem.Loading))
                        } else {
                            entries += DisruptionBoard.Entry.ShortList(items)
                        }
                    }
                Result.success(entries)
            }
        } catch (e: MonadicComprehensionError) {
            // The carried error becomes the invocation's Result.
            e.err
        } catch (e: Throwable) {
            // Any other exception, including one thrown inside the computation block, is wrapped
            // as an error Result.
            Result.error(e)
        }
        if (result is Result.Error) {
            // Only error Results are logged, as a warning with their exception.
            Timber.w(result.exception)
        }
        return result
    }
}
