/*
 * Adds, refuses and reorders favourite places through the favourites repository that Koin holds
 * under DEFAULT_FAVORITES_REPOSITORY, then reads the rows straight from the favourites database to
 * see the order that was stored. Each test expects the database to hold only the places it adds.
 * The database reads run on Dispatchers.IO, off the main thread that runBlocking keeps the test
 * on.
 */
package com.`is`.android.favorites

import com.calberio.core.utilities.result.Result
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** Favourite places of a user who is not logged in: kept in the app's local favourites database, as favoriteModule builds it. */
@RunWith(RobolectricTestRunner::class)
class FavoritePlacesOnDeviceTest {

    /**
     * Every place is an address with the same city and coordinates, so only the id, the label
     * (also used as the address's name) and the picto tell them apart.
     */
    private fun place(id: String, label: String, picto: FavoritePlace.Icon) = FavoritePlaceRequest().apply {
        this.id = id
        this.label = label
        this.picto = picto
        type = ISPlace.Type.ADDRESS
        address = ISAddress().apply { name = label; city = "Lyon"; lat = 45.76; lon = 4.83 }
    }

    @Test
    fun theNewestPlaceComesFirstAndASecondHomeIsRefused() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY"))

        assertTrue(repository.addFavoritePlaceAsync(place("ADDRESS|1", "Gym", FavoritePlace.Icon.STAR)) is Result.Success)
        assertTrue(repository.addFavoritePlaceAsync(place("ADDRESS|2", "Home", FavoritePlace.Icon.HOME)) is Result.Success)
        // A second place with the HOME picto.
        val again = repository.addFavoritePlaceAsync(place("ADDRESS|3", "My flat", FavoritePlace.Icon.HOME))

        // The refusal comes back as an error with code 409, and the refused place is not stored.
        assertEquals(409, (again as Result.Error).code)
        val stored = withContext(Dispatchers.IO) { koin.get<FavoritesDatabase>().favoritePlaceDao().fetchAll() }
        // fetchAll lists the rows by their order: the newest place, ADDRESS|2, got order 0 and
        // pushed ADDRESS|1 to order 1.
        assertEquals(listOf("ADDRESS|2" to 0, "ADDRESS|1" to 1), stored.map { it.id to it.order })
    }

    @Test
    fun movingAPlaceDownByOneSwapsItWithTheNextPlace() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY"))
        repository.addFavoritePlaceAsync(place("ADDRESS|1", "Gym", FavoritePlace.Icon.STAR))
        repository.addFavoritePlaceAsync(place("ADDRESS|2", "Park", FavoritePlace.Icon.STAR))
        repository.addFavoritePlaceAsync(place("ADDRESS|3", "School", FavoritePlace.Icon.STAR))

        // After the three adds the order is ADDRESS|3, ADDRESS|2, ADDRESS|1, with ADDRESS|2 at
        // order 1; the call moves it one place down, swapping it with ADDRESS|1.
        assertTrue(repository.updateFavoritePlaceOrderAsync("ADDRESS|2", 1) is Result.Success)

        val stored = withContext(Dispatchers.IO) { koin.get<FavoritesDatabase>().favoritePlaceDao().fetchAll() }
        assertEquals(listOf("ADDRESS|3", "ADDRESS|1", "ADDRESS|2"), stored.map { it.id })
    }

    @Test
    fun aPlacePutBackAtItsSavedOrderSwapsWithThePlaceThere() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY"))
        repository.addFavoritePlaceAsync(place("ADDRESS|1", "Gym", FavoritePlace.Icon.STAR))
        repository.addFavoritePlaceAsync(place("ADDRESS|2", "Park", FavoritePlace.Icon.STAR))
        repository.addFavoritePlaceAsync(place("ADDRESS|3", "School", FavoritePlace.Icon.STAR))

        // After the adds ADDRESS|1 sits at order 2; putting it at 0 swaps it with ADDRESS|3, which
        // was there, while ADDRESS|2 stays at 1.
        withContext(Dispatchers.IO) { repository.setFavoritePlaceOrder("ADDRESS|1", 0) }

        val stored = withContext(Dispatchers.IO) { koin.get<FavoritesDatabase>().favoritePlaceDao().fetchAll() }
        assertEquals(listOf("ADDRESS|1", "ADDRESS|2", "ADDRESS|3"), stored.map { it.id })
    }
}
