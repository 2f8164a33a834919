package com.calberio.feature.networkfavorites

import com.`is`.android.koin.signInFromMenu
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.`is`.android.R as AppR

/**
 * Ada signs in from the menu's account card; the sign-in syncs her favourites: the menu's Favourites lists the home that
 * the server keeps; its row opens the place's form, and its menu deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoritesSyncedOnSignInTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun signingInBringsHerFavouritesToTheFavourites() {
        val ada = server.network.users.first()
        val activity = launchApp()
        signInFromMenu(activity, ada)

        openFromMenu(activity, activity.getString(CoreR.string.menu_item_favorites))
        settleUntil { shownTexts(activity).any { "5 Quay Street" in it } }
        // Her home's row opens its form, and its menu deletes it (the row as the list shows it then: a late answer of
        // the sync binds the list again).
        val row = { activity.findViewById<RecyclerView>(AppR.id.container_favorite).getChildAt(0) }
        touch(row().findViewById(AppR.id.card_view))
        settle()
        assertEquals(FavoriteDestinationCreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        touch(row().findViewById(AppR.id.menu))
        settle()
        tap(activity, activity.getString(CoreR.string.delete))
        settleUntil { ada.syncedFavorites.getAsJsonArray("favoriteAddresses").isEmpty }
        closeApp()
    }
}
