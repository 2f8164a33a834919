package com.`is`.android.views

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.touch
import com.`is`.android.koin.untilShown
import com.`is`.android.views.passwordreset.PasswordResetFragment
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.server.BackendStandIn

/**
 * What opens the app on a screen: the password-reset link of a mail (a short password refused, then a new one set),
 * and an app shortcut as the app publishes them (the in-app page of a web view action).
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksJobTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theResetLinkSetsANewPasswordAndAShortcutOpensItsPage() {
        val ada = server.network.users.first()
        val link = Uri.parse(server.url + "InstantUser/password.html?e=${ada.email}&t=${ada.resetToken}")
        val activity = launchApp(Intent(Intent.ACTION_VIEW, link))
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

        val action = Action.Core.WebViewDisplay(Action.Type.PRIMARY, true, R.string.app_name, "https://example.org/news")
        val shortcut = Intent("app/shortcut", Uri.parse("https://actions.example/WebViewDisplay").buildUpon()
            .appendQueryParameter("action", Gson().toJson(action)).appendQueryParameter("action_type", "WebViewDisplay")
            .appendQueryParameter("use_action_resolver", "true").build())
            .setComponent(ComponentName(activity, MainCalbeRio::class.java))
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, shortcut))
        settle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.is.android.views.base.BaseContentWebViewActivity" to "https://example.org/news", opened.component?.className to opened.getStringExtra("url"))
        activity.finish()
    }

    private fun tap(activity: MainCalbeRio, id: Int) {
        touch(activity.findViewById<View>(id))
        settle()
    }
}
