/*
 * Keeps a search history of lines and stop areas in the local SchedulesDB and exposes it as a live
 * stream. history() turns the two history tables into query flows, rebuilds domain objects from
 * the few stored columns and merges both lists into one SearchResultSet. markInHistory and
 * deleteFromHistory write to those same tables on the databaseWrites dispatcher, so the flows from
 * history() pick up the change and emit again.
 */
package com.calberio.ktulu.schedules.search

import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.schedules.databaseWrites
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.ktulu.schedules.model.place.StopArea
import com.calberio.ktulu.core.model.location.LatLng
import com.soywiz.klock.DateTime
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SearchLocalDataSource(
        private val database: SchedulesDB
) {
    fun history(): Flow<SearchResultSet> {
        // Only id, number, name, image, mode and commercial mode id are stored, so the other Line
        // fields are filled with empty strings or null. The timestamp column is read but not used.
        // Mode.valueOf throws for an unknown string, but markInHistory stores mode.name, so stored
        // values match.
        val lines = database.searchHistoryLinesQueries.selectAll { line_id, name, number, mode, imageName, commercialModeId, timestamp ->
            SearchResult.Line(
                    Line(
                            line_id,
                            number,
                            name,
                            imageName,
                            Mode.valueOf(mode),
                            "",
                            null,
                            commercialModeId?.let { CommercialMode(
                                    it,
                                    "",
                                    ""
                            ) },
                            null,
                            null,
                            null
                    )
            )
        }
                .asFlow()
                .flowOn(Dispatchers.IO)
                .map { it.executeAsList() }
        // Only id, name and city are stored, so the stop area gets coordinates (0.0, 0.0), nulls
        // and an empty list.
        val stopAreas = database.searchHistoryStopAreasQueries.selectAll { stop_area_id, name, city, timestamp ->
            SearchResult.StopArea(
                    StopArea(stop_area_id, null, LatLng(0.0, 0.0), name, null, city, null, null, emptyList())
            )
        }
                .asFlow()
                .flowOn(Dispatchers.IO)
                .map { it.executeAsList() }

        // combine emits only after both queries have produced a first list, then again whenever
        // either table changes.
        return combine(lines, stopAreas) { lineResults, stopAreaResults ->
            SearchResultSet(lineResults, stopAreaResults)
        }
    }

    /**
     * Each entry is stamped with the current Unix time in milliseconds.
     */
    suspend fun markInHistory(item: SearchResult) {
        withContext(Dispatchers.databaseWrites) {
            when (item) {
                is SearchResult.Line -> database.searchHistoryLinesQueries.insert(
                        item.line.id,
                        item.line.name,
                        item.line.number,
                        item.line.mode.name,
                        item.line.imageName,
                        item.line.commercialMode?.id,
                        DateTime.nowUnixLong()
                )
                is SearchResult.StopArea -> database.searchHistoryStopAreasQueries.insert(
                        item.stopArea.id,
                        item.stopArea.name,
                        item.stopArea.city,
                        DateTime.nowUnixLong()
                )
            }
        }
    }

    /**
     * Rows are matched by id only, so no other field has to match.
     */
    suspend fun deleteFromHistory(item: SearchResult) {
        withContext(Dispatchers.databaseWrites) {
            when (item) {
                is SearchResult.Line -> database.searchHistoryLinesQueries.delete(item.line.id)
                is SearchResult.StopArea -> database.searchHistoryStopAreasQueries.delete(item.stopArea.id)
            }
        }
    }
}
