/*
 * Syncs the device's favourite lines with a signed-in user's on the test backend, through the
 * favourites' remote data source from Koin, and reads them back. Without a user token the sync is
 * refused with 401; once a token carrying the user's refresh token is stored, the sync merges the
 * device's line into the user's existing ones and adds nothing on a repeat. A line whose mode the
 * app does not recognise is still returned.
 */
package com.`is`.android.favorites

import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.google.gson.JsonObject
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISMode
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncSubscriber
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/**
 * The favourites kept on the device join the signed-in user's favourites on the server, and come back with them (the
 * favourites' remote data source as favoriteModule builds it).
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesSyncOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * Read from GlobalContext on each use rather than kept in a field.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDevicesFavouriteLineJoinsTheUsersOnTheServer() = runBlocking {
        val remote = koin.get<FavoriteRemoteDataSource>()
        val tram = ISLine().apply { id = "T1"; setsName("T1"); setlName("Station - University"); operatorId = "rvt" }
        // The device's favourites: only tram T1.
        val kept = FavoriteSyncRequest.Favorites(lines = listOf(FavoriteLineRequest<ISLine>().apply { id = "T1"; data = tram }))
        val request = FavoriteSyncRequest(FavoriteSyncSubscriber("subscriber-1"), kept)

        // No user token is stored yet, so the server answers 401.
        assertEquals(401, remote.syncFavorite(request).code())

        val user = server.network.users.first()
        // Stores a token that carries the server user's refresh token; the next sync succeeds with
        // it.
        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        val synced = remote.syncFavorite(request).body()!!
        // The user's existing B2 comes first, and the device's T1 joins after it.
        assertEquals(listOf("B2", "T1"), synced.favorites.lines.map { it.data.id })
        // B2 keeps the favourite id it has on the server.
        assertEquals(listOf("FAV-B2"), synced.favorites.lines.take(1).map { it.favoriteId })

        // A second sync adds nothing twice.
        remote.syncFavorite(request)
        // After the repeat sync the user's lines are still just B2 and T1.
        assertEquals(listOf("B2", "T1"), remote.getFavoriteLines().body()!!.map { it.data.id })
    }

    @Test
    fun aFavouriteLineOfAModeTheAppDoesNotKnowComesBackWithTheOthers() = runBlocking {
        // Ada also keeps a cable car, a mode that the app has no name for.
        val user = server.network.users.first()
        // Adds to the server user's favourites, as raw JSON, a line C1 with order 2 and the mode
        // CABLECAR.
        user.favoriteLines += JsonObject().apply {
            addProperty("favoriteId", "FAV-C1"); addProperty("order", 2); addProperty("id", "C1"); addProperty("sName", "C1")
            addProperty("mode", "CABLECAR")
        }
        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))

        val lines = koin.get<FavoriteRemoteDataSource>().getFavoriteLines().body()!!
        // The unrecognised mode maps to ISMode.UNKNOWN, and the line comes back after B2 instead
        // of being dropped.
        assertEquals(listOf("B2" to ISMode.BUS, "C1" to ISMode.UNKNOWN), lines.map { it.data.id to it.data.mode })
    }
}
