package com.`is`.android.views

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.widget.EditText
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.authentication.ui.password.linkreset.AuthenticationResetLinkFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.`is`.android.R
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.touch
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import com.`is`.android.views.passwordreset.PasswordResetFragment
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.server.BackendStandIn

/**
 * What opens the app on a screen: the password-reset link that a reset asked from the login mails (an unknown address
 * refused first), which Android gives to the app (a short password refused, then a new one set and signing in with it
 * back where she was; the used link, again, has expired), and an app shortcut that the app publishes from its network's
 * layout.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksJobTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aResetAskedFromTheLoginMailsALinkThatOpensTheAppWhereANewPasswordIsSetAndSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        val ada = server.network.users.first()
        val activity = launchApp()
        openFromMenu(activity, activity.getString(R.string.nav_register))
        untilShown(activity) { it is AuthenticationMainFragment }
        tap(activity, R.id.btn_login)
        untilShown(activity) { it is LoginFragment }
        tap(activity, R.id.btn_reset_password)
        untilShown(activity) { it is AuthenticationResetLinkFragment }
        // An address that has no account is refused; hers is sent a link.
        val form = { (activity.navController.getCurrentFragment() as AuthenticationResetLinkFragment).binding }
        form().run { emailInput.setText("nobody@example.org"); touch(btnResetSubmit) }
        settleUntil { activity.getString(R.string.forgot_password_mobile_or_email_not_found) in shownTexts(activity) }
        tap(activity, app.getString(android.R.string.ok))
        form().run { emailInput.setText(ada.email); touch(btnResetSubmit) }
        settleUntil { activity.getString(R.string.reset_password_ok_message) in shownTexts(activity) }
        val token = ada.resetToken!!
        tap(activity, app.getString(android.R.string.ok))
        // She goes back to the menu, then to the home, where she waits for the mail.
        openFromMenu(activity)
        tap(activity, activity.binding.bottomNavigation.menu.findItem(com.ncapdevi.fragnav.R.id.navigation_home).title.toString())
        untilShown(activity) { it is HomeFragment }

        // The link as the account server mails it, on its public address (the app's requests go to the stand-in).
        val link = Uri.parse(app.getString(R.string.server_address_default) + "InstantUser/password.html?e=${ada.email}&t=$token")
        val tapped = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.queryIntentActivities(tapped, 0).map { it.activityInfo.name }
        assertEquals(listOf(MainCalbeRio::class.java.name), resolved)
        // The mail app hands the link to the app.
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, tapped.setClassName(app, resolved.single())))
        untilShown(activity) { it is PasswordResetFragment }
        val password = activity.findViewById<EditText>(R.id.et_update_password_field)
        password.setText("short")
        tap(activity, R.id.tv_update_password_validate)
        // The length alert shows its message.
        assertTrue(activity.getString(R.string.authentication_password_too_short_message) in shownTexts(activity))
        password.setText("new-river-pass")
        tap(activity, R.id.tv_update_password_validate)
        untilShown(activity) { it is PasswordChangedFragment }
        assertEquals("new-river-pass", ada.password)

        // Its button leads to the login, where the new password signs her in; she is back on the home, its bottom bar
        // shown, and the menu's card is hers.
        tap(activity, activity.getString(R.string.menu_login))
        untilShown(activity) { it is AuthenticationMainFragment }
        tap(activity, R.id.btn_login)
        untilShown(activity) { it is LoginFragment }
        (activity.navController.getCurrentFragment() as LoginFragment).binding.run {
            emailInput.setText(ada.email); passwordInput.setText("new-river-pass"); touch(btnLoginSubmit)
        }
        untilShown(activity) { it is HomeFragment }
        settle()
        assertTrue(activity.binding.bottomNavigation.height > 0)
        openFromMenu(activity)
        settleUntil { "Ada Lovelace" in shownTexts(activity) }

        // The used link, tapped again, has expired.
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, tapped))
        untilShown(activity) { it is PasswordResetFragment }
        activity.findViewById<EditText>(R.id.et_update_password_field).setText("third-river-pass")
        tap(activity, R.id.tv_update_password_validate)
        settleUntil { activity.getString(R.string.password_token_expired_error) in shownTexts(activity) }
        assertEquals("new-river-pass", ada.password)
        activity.finish()
    }

    @Test
    fun aPublishedShortcutOpensItsScreen() {
        val activity = launchApp()
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        settleUntil { shortcuts.dynamicShortcuts.isNotEmpty() }
        val schedules = shortcuts.dynamicShortcuts.single()
        assertEquals("Schedules", schedules.shortLabel)

        // The launcher hands the shortcut's intent to the app, which is in front.
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, schedules.intent))
        untilShown(activity) { it is SchedulesTabFragment }
        activity.finish()
    }
}
