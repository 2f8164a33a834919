package com.calberio.feature.schedules.disruptions.board.domain

import android.content.Context
import com.calberio.core.R
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.orNull
import com.calberio.feature.schedules.common.data.toLineTransport
import com.calberio.feature.schedules.common.findLocaleMessages
import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineDisruptionInfo
import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineInfo
import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard.Entry
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.Line
import com.calberio.model.core.data.type.StringResource
import com.soywiz.klock.jvm.toDate

class GroupV4FavoriteBoardDisruptions {

    @Suppress("LongMethod", "NestedBlockDepth")
    suspend operator fun invoke(
        fetched: Option<List<Disruption>>,
        favorites: List<Line>,
        context: Context,
    ): List<Entry> {
        // Duplicate line ids collapse here, the last favorite with an id winning, so each id
        // yields one row.
        val mapFavorites: Map<String, Line> = favorites.associateBy { it.id }
        val lineFavoriteIds = favorites.map { it.id }.toSet()
        // None (still loading) and an empty list both give no disruptions; they differ only in the
        // loading flag below.
        val v4Disruptions: List<Disruption> = fetched.orNull().orEmpty()
        // Keeps only disruptions that touch at least one favorite line, so the per-favorite filter
        // scans a shorter list.
        val linesIdWithDisruptions = v4Disruptions.mapNotNull { disruption ->
            disruption.impactedEntities
                .filterIsInstance<DisruptionImpactedEntity.Line>()
                .any { it.id in mapFavorites.keys }
                .takeIf { it }
                ?.let { disruption }
        }
        val lineDisruptionsFavoritesMapped: List<Entry.Favorite> = lineFavoriteIds.map { key ->
            val favoriteLineOrNull = mapFavorites[key]!!
            val transportLine = favoriteLineOrNull.toLineTransport()
            val info = FavoriteLineInfo(
                line = transportLine,
            )
            // A disruption hitting several favorites appears under each; distinctBy drops repeats
            // of one id within a row.
            val disruptions = linesIdWithDisruptions
                .mapNotNull { disruption ->
                    disruption
                        .takeIf {
                            disruption.impactedEntities
                                .filterIsInstance<DisruptionImpactedEntity.Line>()
                                .any { it.id == key }
                        }
                }.distinctBy { it.id }
            Entry.Favorite(
                line = info,
                disruptions = disruptions.map {
                    // Each recap carries exactly one cause/effect pair.
                    val disruptionRecap = DisruptionRecap.V4(
                        listOf(
                            Pair(
                                it.cause,
                                it.effect,
                            )
                        )
                    )
                    FavoriteLineDisruptionInfo(
                        disruption = disruptionRecap,
                        title = it.findLocaleMessages(context).firstOrNull()?.title.orEmpty(),
                        id = it.id,
                        endsAt = it.displayEndDate.local.toDate().time,
                    )
                },
                loading = fetched.isNone,
            )
        }

        // A Title always leads; with no favorites it is followed by NoFavorites, e.g. three
        // favorites give Title plus three Favorite rows.
        return if (lineDisruptionsFavoritesMapped.isNotEmpty()) {
            listOf(
                Entry.Title(StringResource(R.string.favorites)),
            ) + lineDisruptionsFavoritesMapped
        } else {
            listOf(
                Entry.Title(StringResource(R.string.favorites)),
                Entry.NoFavorites,
            )
        }
    }
}
