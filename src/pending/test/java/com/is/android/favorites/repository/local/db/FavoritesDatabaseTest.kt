package com.`is`.android.favorites.repository.local.db

import androidx.test.core.app.ApplicationProvider
import com.`is`.android.favorites.koin.favoriteModule
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * The favourites database as favoriteModule builds it keeps the places' relative order when the gaps between
 * their orders are closed.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesDatabaseTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun placesKeepTheirRelativeOrderWhenGapsAreClosed() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(favoriteModule)
        }.koin
        val dao = koin.get<FavoritesDatabase>().favoritePlaceDao()

        // Room refuses queries on the main thread, where Robolectric runs the test.
        val orders = Executors.newSingleThreadExecutor().submit<List<Pair<String, Int>>> {
            listOf("home" to 5, "work" to 0, "gym" to 2).forEach { (id, order) ->
                dao.insert(FavoritePlace().apply { this.id = id; this.order = order; label = id })
            }
            dao.ensureThereAreNoGapsInFavoriteOrder()
            dao.fetchAll().map { it.id to it.order }
        }.get()

        assertEquals(listOf("work" to 0, "gym" to 1, "home" to 2), orders)
    }
}
