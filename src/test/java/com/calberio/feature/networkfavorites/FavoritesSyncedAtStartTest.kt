package com.calberio.feature.networkfavorites

import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/** Signed in, the app syncs the user's favourites: the Favourites tab lists the home that the server keeps for Ada. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoritesSyncedAtStartTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theSignedInUsersFavouritesComeToTheFavouritesTab() {
        // Ada signed in at an earlier start: the device keeps her session (its access token since expired).
        val ada = server.network.users.first()
        runBlocking { GlobalContext.get().get<TokenRepository>().setUserToken(UserToken("expired", ada.refreshToken, 0, "", "Bearer")) }
        val activity = launchApp()

        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        settleUntil { "Home" in shownTexts(activity) }
        closeApp()
    }
}
