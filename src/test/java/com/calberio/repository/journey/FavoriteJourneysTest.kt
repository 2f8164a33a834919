/*
 * Checks the favourite and recent journey data sources against an in-memory JourneyDatabase. In
 * the first test three favourites are saved in turn and get orders 0, 1 and 2. Saving one again
 * replaces its journey text but keeps its place. A move then swaps two neighbours. In the second
 * test one recent journey is saved, along with a null one, and is read back as RECENT and then
 * deleted by uuid.
 */
package com.calberio.repository.journey

import androidx.room.Room
import com.calberio.repository.journey.data.FavoriteJourneyDataSource
import com.calberio.repository.journey.data.RecentJourneyDataSource
import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourite and recent journeys kept in the journey database. */
@RunWith(RobolectricTestRunner::class)
class FavoriteJourneysTest {

    /**
     * allowMainThreadQueries lets the DAO calls run on the test's own thread, which Robolectric
     * treats as the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), JourneyDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    /**
     * Every item is built as FAVORITE, and its journey JSON carries the uuid so the items differ.
     */
    private fun item(uuid: String) = JourneyItem(uuid = uuid, journey = "{\"id\":\"$uuid\"}", type = JourneyType.FAVORITE)

    @Test
    fun savedFavoritesAreAppendedAndMovedBySwappingTheirOrder() = runBlocking {
        val favorites = FavoriteJourneyDataSource(database.favoriteJourneyDao())
        favorites.saveJourney(item("A"))
        favorites.saveJourney(item("B"))
        favorites.saveJourney(item("C"))
        // Saving an existing favourite again keeps its place.
        favorites.saveJourney(item("A").copy(journey = "{}"))

        assertEquals(listOf("A" to 0, "B" to 1, "C" to 2), favorites.getAllFavoriteJourney().map { it.uuid to it.order })

        // Moving C from position 2 to 1 swaps it with B, giving A, C, B.
        favorites.move("C", fromPosition = 2, toPosition = 1)

        assertEquals(listOf("A", "C", "B"), favorites.getAllFavoriteJourney().map { it.uuid })
        assertEquals("{}", favorites.getFavoriteJourney("A")?.journey)
    }

    @Test
    fun aRecentJourneyIsReadBackAsRecentAndDeletedByItsUuid() = runBlocking {
        val recents = RecentJourneyDataSource(database.recentJourneyDao())
        recents.saveJourney(item("R1").copy(fromPoi = "Home", toPoi = "Work"))
        // Saving null must complete without throwing.
        recents.saveJourney(null)

        val saved = recents.getRecentJourney("R1")
        // The item was built as FAVORITE, so RECENT here is the type that the recent data source
        // stores.
        assertEquals(JourneyType.RECENT, saved?.type)
        assertEquals("Home" to "Work", saved?.fromPoi to saved?.toPoi)

        recents.deleteRecentJourney("R1")
        // Once deleted, a lookup by uuid gives null rather than throwing.
        assertNull(recents.getRecentJourney("R1"))
    }
}
