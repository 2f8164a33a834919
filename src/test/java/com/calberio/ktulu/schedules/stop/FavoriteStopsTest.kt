/*
 * Exercises DefaultStopRepository over StopLocalDataSource and a SchedulesDB whose Android SQLite
 * driver has a null name, which makes the database in-memory and new for each test instance. Stops
 * are added with their line ids and read back through the first emission of listenFavorites,
 * stopAreasOrder and count. runBlocking keeps each test's suspend calls in sequence.
 */
package com.calberio.ktulu.schedules.stop

import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.Direction
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.calberio.ktulu.schedules.model.place.WheelchairBoardingStatus
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourite stops kept in the schedules database: grouped by stop area, in the areas' order. */
@RunWith(RobolectricTestRunner::class)
class FavoriteStopsTest {

    private val repository = DefaultStopRepository(
        StopLocalDataSource(SchedulesDB(AndroidSqliteDriver(SchedulesDB.Schema, RuntimeEnvironment.getApplication(), null)))
    )

    /**
     * Only the id, name and stop area vary between stops, so grouping depends on the area alone.
     */
    private fun stop(id: String, area: String) = StopPoint(
        id, null, LatLng(45.0, 4.0), "Stop $id", null, null, null, Mode.BUS, Direction("", DirectionType.OUTWARD),
        null, area, emptyList(), emptyList(), WheelchairBoardingStatus.NoInfo, null, false, false, false,
    )

    @Test
    fun addedStopsAreListedByStopAreaWithTheirLines() = runBlocking {
        repository.add(stop("SP1", "SA1"), listOf("L1", "L2"))
        repository.add(stop("SP2", "SA2"), listOf("L3"))
        repository.add(stop("SP3", "SA1"), listOf("L1"))

        val favorites = repository.listenFavorites().first()

        // SA1 comes first even though SP2 was added before SP3, because SP3 joins SA1's existing
        // group.
        assertEquals(listOf("SA1", "SA2"), favorites.map { it.stopPointLine.first().stopAreaId })
        assertEquals(
            listOf("SP1" to "L1", "SP1" to "L2", "SP3" to "L1"),
            favorites[0].stopPointLine.map { it.stopPointId to it.lineId },
        )
        // Three, one per added stop, and not the four stop-line pairs.
        assertEquals(3, repository.count())
    }

    @Test
    fun reorderSwapsTheStopAreaWithItsNeighbourAndStopsAtTheEnd() = runBlocking {
        repository.add(stop("SP1", "SA1"), listOf("L1"))
        repository.add(stop("SP2", "SA2"), listOf("L2"))

        // The stop id picks its area. After the move, SA2 holds position 1 and SA1 holds position
        // 2.
        repository.reorder("SP1", -1)
        assertEquals(listOf("SA2" to 1L, "SA1" to 2L), repository.stopAreasOrder())

        // SA1 is already last, so the same move leaves the order as it is.
        repository.reorder("SP1", -1)
        assertEquals(listOf("SA2" to 1L, "SA1" to 2L), repository.stopAreasOrder())
    }

    @Test
    fun stopsAddedAgainAfterDeletingAllFavoritesAreListedAgain() = runBlocking {
        repository.add(stop("SP1", "SA1"), listOf("L1"))
        // getOrThrow turns a failed deletion into an exception, which fails the test at this line.
        repository.deleteAllFavorites().getOrThrow()

        repository.add(stop("SP1", "SA1"), listOf("L1"))

        val favorites = repository.listenFavorites().first()
        assertEquals(
            listOf("SP1" to "L1"),
            favorites.flatMap { it.stopPointLine }.map { it.stopPointId to it.lineId },
        )
        // Only the re-added stop is counted, with nothing left over from the first add.
        assertEquals(1, repository.count())
    }
}
