package com.calberio.feature.networkfavorites

import android.view.View
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.menu.menu.MenuFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import com.`is`.android.R as AppR
import com.calberio.core.R as CoreR

/** Ada signs in from the menu's account card; the sign-in syncs her favourites: the Favourites tab lists the home that the server keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoritesSyncedOnSignInTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun signingInBringsHerFavouritesToTheFavouritesTab() {
        val ada = server.network.users.first()
        val activity = launchApp()
        val bar = activity.findViewById<BottomNavigationView>(AppR.id.bottom_navigation)
        bar.findViewById<View>(bar.menu.getItem(bar.menu.size() - 1).itemId).performClick()
        untilShown(activity) { it is MenuFragment }
        settleUntil { activity.getString(AppR.string.nav_register) in shownTexts(activity) }
        click(activity, activity.getString(AppR.string.nav_register))
        untilShown(activity) { it is AuthenticationMainFragment }
        activity.findViewById<View>(AppR.id.btn_login).performClick()
        untilShown(activity) { it is LoginFragment }
        (activity.navController.getCurrentFragment() as LoginFragment).binding.run {
            emailInput.setText(ada.email); passwordInput.setText(ada.password); btnLoginSubmit.performClick()
        }
        untilShown(activity) { it is MenuFragment }

        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        settleUntil { "Home" in shownTexts(activity) }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).any { "5 Quay Street" in it })
        closeApp()
    }
}
