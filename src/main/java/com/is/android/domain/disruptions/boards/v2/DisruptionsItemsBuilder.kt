/*
 * Turns disruption data into the flat lists of BoardDisruptionItem rows that disruption boards
 * show: area and subnetwork summaries, favorite lines with their disruptions, and line rows
 * grouped by transport mode. Every public builder takes an isCurrent flag that chooses the current
 * or the future disruption lists throughout. Most builders open with a Section header, then add
 * detail rows or a placeholder row. Both favorite builders first suspend in getFavoriteLines to
 * read the favorites manager on the main dispatcher. buildBoardModesItems hands the train, metro
 * and tram groups to buildGenericModeItems and builds the bus rows itself.
 */
package com.`is`.android.domain.disruptions.boards.v2

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.utilities.result.getOrNull
import com.calberio.design.R.drawable
import com.calberio.instantbase.model.disruptions.getPriority
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.CommonUserProperties
import com.calberio.model.core.data.disruptions.DisruptedArea
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.tools.Tools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLineDisruption
import kotlinx.coroutines.withContext

class DisruptionsItemsBuilder(
    private val repository: BoardsRepository,
    private val favoritesManager: FavoritesManagerImpl,
    private val context: Context,
    private val tagManager: SDKTagManager,
) {

    /**
     * Suspends on the main dispatcher until the favorites resource is non-null and no longer
     * loading, then returns its data. An error status or null data gives an empty list, so callers
     * cannot tell a failure apart from having no favorites.
     */
    private suspend fun getFavoriteLines(dispatcher: CoroutinesDispatcherProvider) : List<IFavoriteLine<*>> {
        return withContext(dispatcher.main) {
            // Waits for the first value that is no longer loading
            val favoritesResource: Resource<List<IFavoriteLine<*>>> =
                favoritesManager.favoriteLines.getNextValue { it != null && it.status != Status.LOADING }!!
            // A non-success status logs a warning and yields null, which the elvis below turns
            // into an empty list.
            if (favoritesResource.status != Status.SUCCESS) {
                Timber.w(IllegalStateException())
                null
            } else {
                favoritesResource.data
            }
        } ?: emptyList()
    }


    /**
     * Builds one label per favorite by joining its short and long names with " - " and skipping
     * null names. For example, short name "A" with a null long name gives "A". The labels are sent
     * as one user property, with the configuration block choosing mixpanel and batch.
     */
    private fun tagLineSubscriptions(subscriptions: List<IFavoriteLine<*>>) {
        val subscriptionsList = ArrayList<String>()
        subscriptions.forEach {
            val currentSubscription = listOfNotNull(it.getsName(), it.getlName()).joinToString(" - ")
            subscriptionsList.add(currentSubscription)
        }
        var values =
            mapOf(CommonUserProperties.LINE_SUBSCRPTIONS.value to subscriptionsList)
        tagManager.updateUserProperties(values) {
            mixpanel()
            batch()
        }
    }

    /**
     * Adds a Section whose extra text counts disrupted areas over all areas. For example, 2
     * disrupted areas out of 5 gives "2/5". It then adds one AreaDisruptions row per disrupted
     * area, or a single NoDisruption row when no area is disrupted.
     */
    fun buildAreasItems(areas: List<DisruptedArea>, isCurrent: Boolean) : List<BoardDisruptionItem> {
        return ArrayList<BoardDisruptionItem>().apply {
            // An area counts as disrupted when at least one of its subnetworks has a non-empty
            // list for the chosen period.
            val disruptedAreas = areas.filter { area ->
                area.subnetworks.any { subnetwork ->
                    (if (isCurrent) subnetwork.current else subnetwork.futures).isNotEmpty()
                }
            }

            val localCountLabel = "${disruptedAreas.size}/${areas.size}"
            add(BoardDisruptionItem.Section(
                    R.string.disruptions_states_areas_section_title,
                    isCurrent,
                    additionalText = localCountLabel,
                )
            )
            if (disruptedAreas.isNotEmpty()) {
                // Each area row takes the category and criticity of its highest-priority
                // disruption across all its subnetworks. Empty strings are used only if no
                // disruption is found.
                addAll(disruptedAreas.map { area ->
                    val localDisruption = area.subnetworks
                        .filter { subnetwork ->
                            (if (isCurrent) subnetwork.current else subnetwork.futures).isNotEmpty()
                        }.flatMap { subnetwork -> if (isCurrent) subnetwork.current else subnetwork.futures }
                        .maxByOrNull { disruption -> DisruptionHelper.getPriority(disruption.category, disruption.criticity) }
                    BoardDisruptionItem.AreaDisruptions(
                        areaId = area.id,
                        name = area.name,
                        localDisruption?.category ?: "",
                        localDisruption?.criticity  ?: "",
                        isCurrent = isCurrent
                    ) as BoardDisruptionItem
                })
            } else {
                add(BoardDisruptionItem.NoDisruption(isCurrent))
            }

        }
    }

    /**
     * Loads the favorite lines, reports them as subscriptions, then fetches their disruptions from
     * the repository. It adds a Section and one FavoriteLine row per favorite. With no favorites
     * the result is an empty list, with no header and no placeholder.
     */
    suspend fun buildBoardFavoriteItems(
        dispatcher: CoroutinesDispatcherProvider,
        isCurrent: Boolean
    ) : List<BoardDisruptionItem> {
        return ArrayList<BoardDisruptionItem>().apply {
            val favoriteLines = getFavoriteLines(dispatcher)

            if (favoriteLines.isNotEmpty()) {
                tagLineSubscriptions(favoriteLines)
            }

            // The repository receives the favorite line ids joined by "|". For example, ids L1 and
            // L2 become "L1|L2".
            val lineIds = TextUtils.join("|", (favoriteLines.map { it.id }))
            // A failed fetch becomes null through getOrNull and ends as an empty list. Entries
            // that are not LineTimeSortedLinesDisruptions throw on the cast, are logged and
            // dropped by mapNotNull, and the remaining lists are flattened.
            val disruptions = repository.getFavoritesDisruptions(lineIds).getOrNull()?.disruptions?.mapNotNull {
                try {
                    if (isCurrent) {
                        (it as LineTimeSortedLinesDisruptions).currentDisruptions
                    } else {
                        (it as LineTimeSortedLinesDisruptions).futureDisruptions
                    }
                } catch (e: Exception) {
                        Timber.e(e, "Failed to map %s: %s", LineTimeSortedLinesDisruptions::class.simpleName?:"Unknown", it)
                        null
                    }
            }?.flatten()
                ?: emptyList()

            if (favoriteLines.isNotEmpty()) {

                add(BoardDisruptionItem.Section(
                    R.string.favorite_lines,
                    isCurrent,
                    drawable = LayerDrawable(arrayOf(context.getCompatDrawable(drawable.ic_traffic_fav)))
                ))

                addAll(favoriteLines.map { currentFavoriteLine ->
                    val line = FavoritesFactory.favoriteLineToLine(currentFavoriteLine)
                    // A disruption that touches several favorite lines appears under each of them.
                    val localDisruptions =
                        disruptions.filter { disruption -> disruption.containsLineId(currentFavoriteLine.id) }

                    BoardDisruptionItem.FavoriteLine(
                        line = line,
                        disruptions = localDisruptions,
                        isCurrent = isCurrent
                    ) as BoardDisruptionItem
                })
            }



        }
    }


    /**
     * Reads every known line from the global line manager and flattens the chosen disruption lists
     * of all inputs. It then adds sections in a fixed order: train/RER, metro, tram, bus.
     */
    fun buildBoardModesItems(
        lines: List<TimeSortedLinesDisruptions>,
        isCurrent: Boolean
    ) : List<BoardDisruptionItem> {

        return ArrayList<BoardDisruptionItem>().apply {
            val allLines = Contents.get().lineManager.lines
            val disruptions =
                lines.map {
                    if (isCurrent) it.currentDisruptions else it.futureDisruptions
                }.flatten()

            /// Train Rer
            add(
                BoardDisruptionItem.Section(
                    R.string.disruptions_states_modes_train_rer,
                    isCurrent,
                    drawable = Modes.TRAIN_RAPIDTRANSIT.getDrawableCircle(context),
                )
            )

            // The train/RER section covers the TRAIN, RAPIDTRANSIT and LOCALTRAIN modes.
            addAll(
                buildGenericModeItems(
                    allLines, disruptions, isCurrent, Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN
                )
            )

            /// Metro
            add(
                BoardDisruptionItem.Section(
                    R.string.disruptions_states_modes_metro, isCurrent, drawable = Modes.METRO.getDrawableCircle(context)
                )
            )

            // The metro section also covers the FUNICULAR and RAILSHUTTLE modes.
            addAll(buildGenericModeItems(allLines, disruptions, isCurrent, Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE))

            /// Tram
            add(
                BoardDisruptionItem.Section(
                    R.string.disruptions_states_modes_tram, isCurrent, drawable = Modes.TRAM.getDrawableCircle(context)
                )
            )

            addAll(buildGenericModeItems(allLines, disruptions, isCurrent, Modes.TRAM))

            // Bus
            add(
                BoardDisruptionItem.Section(
                R.string.disruptions_states_modes_bus ,
                isCurrent,
                drawable = Modes.BUS.getDrawableCircle(context)))

            // Bus rows are per disruption, not per line. A disruption matches when its main line
            // or any of its lines is a bus. It is deduplicated by id, because the same disruption
            // can appear under several input entries.
            val busDisruptions = disruptions
                .filter { it.mainLine?.mode == Modes.BUS.mode || it.lines.any { it.mode == Modes.BUS.mode } }
                .distinctBy { it.id }

            if (busDisruptions.isEmpty()) {
                // A single Bus row with a null disruption carries placeholder text, chosen by
                // whether the current or future board is shown.
                add(BoardDisruptionItem.Bus(disruption = null, placeholderRes = if (isCurrent) R.string.empty_bus_disruption_current else R.string.empty_bus_disruption_future, isCurrent))
            } else {
                addAll(busDisruptions.map { currentBusDisruption ->
                    BoardDisruptionItem.Bus(disruption = currentBusDisruption, placeholderRes = null, isCurrent = isCurrent)
                })
            }

        }
    }

    /**
     * Uses disruptions supplied by the caller instead of fetching them. It always adds a Section
     * without an icon, then adds one FavoriteLine row per favorite, or a NoFavorite row when there
     * are none.
     */
    suspend fun buildFavoriteItems(
        disruptions: List<LinesDisruption>,
        dispatcher: CoroutinesDispatcherProvider,
        isCurrent: Boolean
    ) : List<BoardDisruptionItem> {
        return ArrayList<BoardDisruptionItem>().apply {
            val favoriteLines = getFavoriteLines(dispatcher)

            // Keeps only disruptions that touch at least one favorite line, so each per-line
            // filter below scans a smaller list.
            val localDisruptions = disruptions.filter {
                favoriteLines.any { favoriteLine -> it.lines.any { it.id == favoriteLine.id } }
            }

            add(
                BoardDisruptionItem.Section(
                    R.string.favorite_lines,
                    isCurrent,
                )
            )

            if (favoriteLines.isNotEmpty()) {
                addAll(favoriteLines.map { currentFavoriteLine ->
                    val line = FavoritesFactory.favoriteLineToLine(currentFavoriteLine)
                    val lineDisruptions = localDisruptions.filter { disruption -> disruption.containsLineId(currentFavoriteLine.id) }

                    BoardDisruptionItem.FavoriteLine(
                        line = line,
                        disruptions = lineDisruptions,
                        isCurrent = isCurrent
                    ) as BoardDisruptionItem
                })
            } else {
                add(BoardDisruptionItem.NoFavorite(isCurrent))
            }

        }
    }

    /**
     * Selects the lines that have any of the requested modes and gives each one a Line row. A row
     * holds the line's highest-priority disruption, or null when the line has none. NoDisruption
     * is added only when no line has the requested modes, not when the lines are free of
     * disruptions.
     */
    fun buildGenericModeItems(
        allLines: List<Line>,
        disruptions: List<LinesDisruption>,
        isCurrent: Boolean,
        vararg modesWanted: Modes
    ) : List<BoardDisruptionItem> {
        return ArrayList<BoardDisruptionItem>().apply {
            val localLines = Tools.getLinesWithModes(allLines, *modesWanted)

            if (localLines.isEmpty()) {
                add(BoardDisruptionItem.NoDisruption(isCurrent))
            } else {

                addAll(
                    localLines.map { line ->
                        val localDisruption = disruptions
                            .filter { linesDisruption -> linesDisruption.containsLineId(line.id) }.maxByOrNull { it.getPriority() }

                        DisruptionsStatesLineDisruption(line, localDisruption)
                    }.map { currentLineStyle ->
                        BoardDisruptionItem.Line(currentLineStyle, isCurrent)
                    }
                )

            }

        }
    }


    /**
     * Adds a Section counting disrupted subnetworks over all subnetworks in the area, then one
     * SubnetworkDisruptions row per disrupted subnetwork. No placeholder is added when none is
     * disrupted, so the section header can stand alone.
     */
    fun buildSubnetworkAreaItems(area: DisruptedArea, isCurrent: Boolean) : List<BoardDisruptionItem> {
        val items = ArrayList<BoardDisruptionItem>()
        val subnetworks = area.subnetworks.filter { subnetwork ->
            (if (isCurrent) subnetwork.current else subnetwork.futures).isNotEmpty()
        }
        val localCountLabel = "${subnetworks.size}/${area.subnetworks.size}"

        items.add(
            BoardDisruptionItem.Section(
                R.string.disruptions_states_subnetwork_section_title,
                isCurrent,
                additionalText = localCountLabel,
            )
        )
        items.addAll(subnetworks.map { subnetwork ->
            val localDisruption = (if (isCurrent) subnetwork.current else subnetwork.futures)
                .maxByOrNull { disruption -> DisruptionHelper.getPriority(disruption.category, disruption.criticity) }

            // The row's category and criticity come from the highest-priority disruption for the
            // chosen period. timeSorted, however, always carries both the current and the future
            // lists.
            BoardDisruptionItem.SubnetworkDisruptions(
                subnetworkId = subnetwork.id,
                name = subnetwork.name,
                category = localDisruption?.category ?: "",
                criticity = localDisruption?.criticity  ?: "",
                isCurrent = isCurrent,
                timeSorted = TimeSortedLinesDisruptions()
                    .also {
                        // Each raw disruption is wrapped as a LinesDisruption together with Line
                        // objects built from its own lines.
                        it.currentDisruptions = subnetwork.current.map { disruption ->
                            LinesDisruption(disruption, disruption.lines.map { Line(it) })
                        }

                        it.futureDisruptions = subnetwork.futures.map { disruption ->
                            LinesDisruption(disruption, disruption.lines.map { Line(it) })
                        }
                    }
            )
        })

        return items
    }

}
