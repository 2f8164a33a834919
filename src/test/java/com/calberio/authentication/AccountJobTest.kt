/*
 * Drives the whole app in Robolectric against a server started per test instance and stopped after
 * each test, checking both the screens and the server's records. The long test signs in as the
 * server's first user, checks her ride-sharing journeys, changes her password and first name, logs
 * out and signs in with the new password. The second test signs up a new user through the email,
 * code, password and profile screens. Helpers fill the current fragment's binding, read the latest
 * alert and flatten the view tree, and each tap is followed by a wait for the screen the next step
 * needs.
 */
package com.calberio.authentication

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.calberio.authentication.databinding.AuthenticationChangePasswordFragmentBinding
import com.calberio.authentication.databinding.AuthenticationCreateEmailFragmentBinding
import com.calberio.authentication.databinding.AuthenticationCreatePasswordFragmentBinding
import com.calberio.authentication.databinding.AuthenticationCreateProfileFragmentBinding
import com.calberio.authentication.databinding.AuthenticationValidationCodeFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment
import com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment
import com.calberio.menu.menu.MenuFragment
import com.`is`.android.koin.shownView
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.click
import com.`is`.android.koin.idleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.untilShown
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.ridesharing.RidesharingFragment
import com.`is`.android.views.userjourneys.UserJourneysTabFragment
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendStandIn
import com.`is`.android.R as AppR

/**
 * The account from the menu, as a user goes through it: signing in (refused once for a wrong password), her
 * ride-sharing journeys listed and one opened, her password and names changed on the profile, "Log out" from its
 * toolbar and signing in again with the new password; and signing up (refused once for a wrong code).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    /**
     * A fresh server for each test instance; its users, mailed codes and tokens are read directly
     * by the assertions.
     */
    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())
    /**
     * A getter, so each read returns the first user as she is now, including her changed password
     * and names.
     */
    private val ada get() = server.network.users.first()

    @After
    fun stop() = server.stop()

    @Test
    fun aUserSignsInOpensAJourneyOfHersChangesHerPasswordAndNamesAndSignsInAgainWithTheNewPassword() {
        // The menu's register entry leads to the authentication start screen, whose login button
        // opens the sign-in form.
        val activity = launchApp()
        openFromMenu(activity, activity.getString(AppR.string.nav_register))
        untilShown(activity) { it is AuthenticationMainFragment }
        tap(activity, AppR.id.btn_login)
        untilShown(activity) { it is LoginFragment }

        // A wrong password must bring up the invalid-login alert rather than leave the form.
        signIn(activity, "not-her-pass")
        assertEquals(activity.getString(AppR.string.error_connection_invalid_login), latestAlert().title())
        // The alert is closed with its positive button.
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The refusal closes before she signs in again (signIn waits for a new alert or another screen).
        settleUntil { latestAlert()?.isShowing != true }
        signIn(activity, ada.password)
        // A successful sign-in ends on the menu.
        untilShown(activity) { it is MenuFragment }

        // Her journeys, from the menu's carpooling entry.
        click(activity, activity.getString(AppR.string.nav_carpooling))
        untilShown(activity) { it is RidesharingFragment }
        tap(activity, activity.getString(AppR.string.home_favorites_journeys))
        untilShown(activity) { it is UserJourneysTabFragment }
        // A lambda, so each call scans the current view tree; only "from" text views that hold
        // text count.
        val rows = { views(activity.window.decorView).filter { it.id == AppR.id.from && (it as? TextView)?.text?.isNotEmpty() == true } }
        // The rows fill in after the journeys arrive, so the test waits until one has text.
        idleUntil { rows().isNotEmpty() }
        // The server holds exactly one journey of hers, starting at Station.
        assertEquals(listOf("Station"), rows().map { (it as TextView).text.toString() })
        tap(activity, "Station")
        // Tapping the row starts the waiting room with the journey id as an extra; Robolectric
        // records the intent instead of running that activity.
        assertEquals("UJ-ADA-1", shadowOf(activity).nextStartedActivity.getStringExtra(WaitingRoomActivity.INTENT_UJID))
        // The two back presses must bring her back to the menu, as the wait below checks.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        untilShown(activity) { it is MenuFragment }

        // The menu shows her full name as the entry for her profile.
        openFromMenu(activity, "Ada Lovelace")
        untilShown(activity) { it is UserProfileTabFragment }
        // The edit button may not exist yet when the profile fragment first shows, so the test
        // waits for it before tapping.
        idleUntil { activity.findViewById<View>(AppR.id.iv_profile_edit) != null }
        tap(activity, AppR.id.iv_profile_edit)
        untilShown(activity) { it is EditUserProfileFragment }
        // The form fills with her stored names after it shows, so the test waits for them before
        // reading the address.
        idleUntil { activity.findViewById<EditText>(AppR.id.etEditInfoFirstname).text.toString() == "Ada" }
        // Her address shows in its field, as her names do in theirs.
        assertEquals("5 Quay Street, 58000, Riverside", activity.findViewById<EditText>(AppR.id.etEditInfoAddress).text.toString())
        // The password field opens the password change, where the current password and the new one twice are given.
        tap(activity, AppR.id.etEditInfoPassword)
        untilShown(activity) { it is UpdatePasswordFragment }
        // form casts the current fragment's binding to the password change screen's binding.
        form<AuthenticationChangePasswordFragmentBinding>(activity).run {
            changePasswordCurrent.setText(ada.password); changePasswordNew.setText("second-river-pass")
            changePasswordConfirmation.setText("second-river-pass"); touch(btnResetPasswordConfirm)
        }
        untilShown(activity) { it is EditUserProfileFragment }
        // The server's record now holds the new password, read through the ada getter.
        assertEquals("second-river-pass", ada.password)
        // The phone field opens the phone change at the first touch, as the password field does.
        tap(activity, AppR.id.etEditInfoPhone)
        untilShown(activity) { it is UpdatePhoneFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        untilShown(activity) { it is EditUserProfileFragment }
        // The form is filled again after coming back from the phone change, and settle lets
        // pending work finish before the field is cleared.
        idleUntil { activity.findViewById<EditText>(AppR.id.etEditInfoFirstname).text.toString() == "Ada" }
        settle()
        // An empty first name is refused, its message shown under the field.
        val firstName = activity.findViewById<EditText>(AppR.id.etEditInfoFirstname).apply { setText("") }
        tap(activity, AppR.id.btnEditAccountSave)
        val message = shownView(activity.window.decorView, activity.getString(AppR.string.error_field_required))!!
        // The top y coordinate in the window of the field and of the message.
        val (field, under) = listOf(firstName, message).map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The message must start between one and two field heights below the field's top: for a
        // field at 100 with height 50, any y from 150 to 199 passes.
        assertTrue("message at $under, field at $field", under >= field + firstName.height && under < field + 2 * firstName.height)
        // A non-empty name is accepted and the save goes through.
        activity.findViewById<EditText>(AppR.id.etEditInfoFirstname).setText("Augusta Ada")
        tap(activity, AppR.id.btnEditAccountSave)
        untilShown(activity) { it is UserProfileTabFragment }
        // The server's record now holds the new first name.
        assertEquals("Augusta Ada", ada.firstName)

        // Takes the first toolbar in the whole tree whose menu holds the logout item.
        val toolbar = views(activity.window.decorView).filterIsInstance<Toolbar>().first { it.menu.findItem(AppR.id.logout) != null }
        // Runs the item's action as tapping it would; the confirmation alert opens once the app
        // settles.
        toolbar.menu.performIdentifierAction(AppR.id.logout, 0)
        settle()
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Logout is complete once the server holds none of her access tokens and an empty refresh
        // token.
        idleUntil { ada.accessTokens.isEmpty() && ada.refreshToken.isEmpty() }
        untilShown(activity) { it is MenuFragment }

        openFromMenu(activity, activity.getString(AppR.string.nav_register))
        untilShown(activity) { it is AuthenticationMainFragment }
        tap(activity, AppR.id.btn_login)
        untilShown(activity) { it is LoginFragment }
        // Signing in with the new password reaches the menu, which shows the change took effect on
        // the server.
        signIn(activity, "second-river-pass")
        untilShown(activity) { it is MenuFragment }
        // Finishes the activity before the server is stopped after the test.
        activity.finish()
    }

    @Test
    fun aNewUserSignsUpWithTheMailedCode() {
        val activity = launchApp()
        openFromMenu(activity, activity.getString(AppR.string.nav_register))
        untilShown(activity) { it is AuthenticationMainFragment }
        tap(activity, AppR.id.btn_register)
        // Sign-up screens are matched by their class's simple name.
        untilShown(activity) { it?.javaClass?.simpleName == "EmailFragment" }
        form<AuthenticationCreateEmailFragmentBinding>(activity).run { emailInput.setText("grace@example.org"); touch(btnResetSubmit) }
        untilShown(activity) { it?.javaClass?.simpleName == "ValidationCodeFragment" }

        // The code goes into the binding field named emailInput; a code other than the mailed one
        // must bring up the invalid-code alert.
        form<AuthenticationValidationCodeFragmentBinding>(activity).run { emailInput.setText("000000"); touch(btnResetSubmit) }
        idleUntil { latestAlert()?.isShowing == true }
        assertEquals(activity.getString(AppR.string.invalid_code), latestAlert().title())
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server keeps the code it mailed per address; getValue throws if none was sent to
        // this one.
        val code = server.network.emailCodes.getValue("grace@example.org")
        form<AuthenticationValidationCodeFragmentBinding>(activity).run { emailInput.setText(code); touch(btnResetSubmit) }
        untilShown(activity) { it?.javaClass?.simpleName == "CreatePasswordFragment" }
        form<AuthenticationCreatePasswordFragmentBinding>(activity).run {
            passwordInput.setText("long-enough"); changePasswordConfirmation.setText("long-enough"); touch(btnLoginSubmit)
        }
        untilShown(activity) { it?.javaClass?.simpleName == "CreateProfileFragment" }
        // The terms box is ticked before submitting the profile.
        form<AuthenticationCreateProfileFragmentBinding>(activity).run {
            firstnameInput.setText("Grace"); lastnameInput.setText("Hopper"); touch(cguCheck); touch(btnLoginSubmit)
        }
        untilShown(activity) { it is MenuFragment }
        // The new account is the server's last user, holding the address and password given.
        assertEquals(listOf("grace@example.org", "long-enough"), server.network.users.last().let { listOf(it.email, it.password) })
        // The menu entry for her profile carries the names given at sign-up.
        openFromMenu(activity, "Grace Hopper")
        untilShown(activity) { it is UserProfileTabFragment }
        activity.finish()
    }

    /**
     * Fills the login form with her email and the given password, checks that the controls do not
     * overlap, submits, and waits for either an alert or another screen.
     */
    private fun signIn(activity: MainCalbeRio, password: String) {
        val form = (activity.navController.getCurrentFragment() as LoginFragment).binding
        form.emailInput.setText(ada.email)
        form.passwordInput.setText(password)
        // The form's fields and its button each show apart, none over another.
        val controls = listOf(form.emailInput, form.passwordInput, form.btnLoginSubmit).map { view ->
            IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        }
        // Each pair is checked once: for three controls, the pairs (0,1), (0,2) and (1,2).
        controls.forEachIndexed { i, one -> controls.drop(i + 1).forEach { other -> assertFalse("$one over $other", Rect.intersects(one, other)) } }
        touch(form.btnLoginSubmit)
        // Returns on either outcome, so each caller checks which one happened.
        idleUntil { latestAlert()?.isShowing == true || activity.navController.getCurrentFragment() !is LoginFragment }
    }

    /**
     * Reified, so the cast targets the caller's binding class; a different current fragment or
     * binding throws ClassCastException.
     */
    private inline fun <reified B> form(activity: MainCalbeRio) = (activity.navController.getCurrentFragment() as AuthenticationBaseFragment<*, *>).binding as B

    /**
     * Null when no dialog has been shown or the latest one is not an AppCompat alert.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Reads the AppCompat title view; it throws on a null dialog or a missing title.
     */
    private fun AlertDialog?.title() = this!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Depth-first, each parent before its children, starting with the root itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
