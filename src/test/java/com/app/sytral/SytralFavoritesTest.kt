/*
 * Loads the Sytral network's Koin modules into the global Koin context through their class name
 * and checks the favourites limits of the repositories they provide. One test adds starred
 * addresses until the ninth is refused, then shows that a home address still goes in; the other
 * stores a point of interest and reads it back from the favourites database. The inputs are built
 * in memory, with place giving each address its own id and latitude.
 */
package com.app.sytral

import com.app.sytral.koin.SytralModules
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.sdk.data.commons.TooManyFavorites
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** The Sytral network's modules, loaded as the app loads them (by the class name its FeatureInfo gives). */
@RunWith(RobolectricTestRunner::class)
class SytralFavoritesTest {

    /**
     * Each n gives its own id, label and latitude: place(9, STAR) has id ADDRESS|9 and lat 45.09.
     */
    private fun place(n: Int, picto: FavoritePlace.Icon) = FavoritePlaceRequest().apply {
        id = "ADDRESS|$n"
        label = "Place $n"
        this.picto = picto
        type = ISPlace.Type.ADDRESS
        address = ISAddress().apply { name = label; city = "Lyon"; lat = 45.0 + n / 100.0; lon = 4.8 }
    }

    @Test
    fun aNinthStarredPlaceIsRefusedWhileHomeStillGoesIn() = runBlocking {
        // The class is loaded by name and built through its no-argument constructor;
        // loadKoinModules adds its modules to the global context, which the test itself never
        // starts.
        val sytral = Class.forName("com.app.sytral.koin.SytralModules").getDeclaredConstructor().newInstance() as SytralModules
        loadKoinModules(sytral.koinModules())
        val favorites = GlobalContext.get().get<FavoriteRepository>()

        (1..8).forEach { assertTrue(favorites.addFavoritePlaceAsync(place(it, FavoritePlace.Icon.STAR)) is Result.Success) }
        // The cast throws ClassCastException, failing the test, if the ninth starred place is
        // accepted.
        val ninth = favorites.addFavoritePlaceAsync(place(9, FavoritePlace.Icon.STAR)) as Result.Error

        assertTrue(ninth.exception is TooManyFavorites)
        // The refusal carries both TooManyFavorites and the code 409; the HOME place added after
        // it must still succeed, so the limit of eight holds for starred places only.
        assertEquals(409, ninth.code)
        assertTrue(favorites.addFavoritePlaceAsync(place(10, FavoritePlace.Icon.HOME)) is Result.Success)
    }

    @Test
    fun aPointOfInterestUnderTheLimitIsStored() = runBlocking {
        val sytral = Class.forName("com.app.sytral.koin.SytralModules").getDeclaredConstructor().newInstance() as SytralModules
        loadKoinModules(sytral.koinModules())
        val pois = GlobalContext.get().get<FavoritePointOfInterestRepository>()
        val cinema = Place.PointOfInterest.Category(PointOfInterestSubCategory.CINEMA, "Cinema")
        val poi = Place.PointOfInterest(
            id = "POI|1", gisTypeId = null, latLng = LatLng(45.76, 4.83), distance = null, name = "Cinema Lyon",
            description = null, brandId = null, category = cinema, subCategory = cinema, city = "Lyon", address = null, isAFavorite = false
        )

        assertTrue(pois.addFavorite(poi) is Result.Success)
        // first() takes the first list the DAO flow emits, the points of interest stored so far.
        val stored = GlobalContext.get().get<FavoritesDatabase>().favoritePointOfInterestDao().getAsFlow().first()
        assertEquals(listOf("POI|1"), stored.map { it.id })
    }
}
