package com.`is`.android.koin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.google.android.gms.tasks.Tasks
import com.calberio.homearoundme.ui.home.HomeFragment
import com.`is`.android.views.MainCalbeRio
import org.robolectric.Robolectric
import com.calberio.feature.privacypolicy.R as PrivacyR
import androidx.preference.PreferenceManager
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendStandIn
import standin.server.User
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.menu.menu.MenuFragment
import com.`is`.android.R as AppR
import java.time.Duration

/**
 * Starts the backend stand-in for the running app (its address goes into the app's address setting) before the app's
 * modules (ISApp loads them) reach it, and loads [extra] ones of the job under test.
 *
 * The app starts as one that stored the server's network at an earlier start, under [earlierName], in place of the
 * network that the tree bundles (src/main/assets/json/network.json; AppNetworkManager reads the stored or bundled
 * one). The network manager keeps the network that it read first (only the main screen's start, which doesn't run
 * here, calls its updateCurrentNetwork), so jobs that read it see that earlier one.
 */
fun startAppAgainstStandIn(vararg extra: Module, earlierName: String? = null): BackendStandIn {
    val app = RuntimeEnvironment.getApplication()
    val standIn = BackendStandIn.start(app)
    // The server's network, as an earlier start read and stored it.
    val answer = OkHttpClient().newCall(Request.Builder().url(standIn.url + "InstantCore/v1/networks").build()).execute()
    val earlier = JsonParser.parseString(answer.use { it.body!!.string() }).asJsonObject.getAsJsonArray("networks")[0].asJsonObject
    earlierName?.let { earlier.addProperty("name", it) }
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(NetworkLocalDataSource.PREF_NETWORK, earlier.toString()).commit()
    if (extra.isNotEmpty()) loadKoinModules(extra.toList())
    return standIn
}

/**
 * Starts the app as a user does, once the stand-in runs: MainCalbeRio launched, its privacy step passed by ticking
 * the terms and tapping "accept all"; it ends on the home, once the launch news (if any) has closed. An [intent] (a
 * link, a shortcut) opens the app as that intent does: the caller waits for the screen that it leads to.
 */
fun launchApp(intent: Intent? = null): MainCalbeRio {
    launched = Robolectric.buildActivity(MainCalbeRio::class.java, intent).setup()
    val activity = launched!!.get()
    settle()
    click(activity, ToggleableState)
    click(activity, activity.getString(PrivacyR.string.privacy_home_accept_all))
    if (intent == null) untilShown(activity) { it is HomeFragment }
    return activity
}

private var launched: org.robolectric.android.controller.ActivityController<MainCalbeRio>? = null

/**
 * Closes the screen that [launchApp] opened and lets Compose's last frame run: a frame left pending at a test's end
 * is dropped, and Compose then draws nothing of the next tests. Frames meanwhile follow the clock that this steps: a
 * screen still open (one built outside [launchApp]) that animates without end, as a stop's real-time departures do,
 * would otherwise get each next frame at once, and the idle would never end.
 */
fun closeApp() {
    launched?.pause()?.stop()?.destroy()
    launched = null
    val paused = ShadowChoreographer.isPaused()
    ShadowChoreographer.setPaused(true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    ShadowChoreographer.setPaused(paused)
}

/** Lets the app run, its clock going on, until its current screen is one that [shown] accepts (30 s at most). */
fun untilShown(activity: MainCalbeRio, shown: (Fragment?) -> Boolean) {
    repeat(600) { if (!shown(activity.navController.getCurrentFragment())) settle(1) }
    assertTrue("not shown: " + activity.navController.getCurrentFragment(), shown(activity.navController.getCurrentFragment()))
}

/** Lets the app run, its clock going on, until [done] holds (30 s of its clock at most). */
fun settleUntil(done: () -> Boolean) {
    var rounds = 0
    while (!done()) {
        assertTrue("not done", rounds++ < 600)
        settle(1)
    }
}

/** The Compose nodes that [view] shows, merged as a user reads them. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Taps the first Compose node of [activity] that shows [text] (or, for a property, that has it), once it shows (after
 * [wait] rounds of 50 ms at most), then settles.
 */
fun click(activity: Activity, text: Any, wait: Int = 0) {
    fun nodes() = semanticsNodes(activity.window.decorView)
    fun found() = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && when (text) {
            is SemanticsPropertyKey<*> -> text in node.config
            else -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
        }
    }
    var rounds = 0
    while (found() == null && rounds++ < wait) settle(1)
    val node = found() ?: throw AssertionError("No $text to tap among " + nodes().map { it.config.getOrNull(SemanticsProperties.Text) })
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Scrolls the Compose lists that [activity] shows down to their end, as a user swipes through them, then settles. */
fun scrollToEnd(activity: Activity) {
    semanticsNodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 100_000f) }
    settle()
}

/**
 * Opens the menu tab, back to the menu from the screens that it opened, and taps its [entry] once the menu shows it (it
 * loads its entries in the background); with no [entry], waits for them only.
 */
fun openFromMenu(activity: MainCalbeRio, entry: String? = null) {
    activity.binding.bottomNavigation.findViewById<View>(com.ncapdevi.fragnav.R.id.navigation_menu).performClick()
    untilShown(activity) { (it is MenuFragment).also { menu -> if (!menu) activity.onBackPressedDispatcher.onBackPressed() } }
    if (entry != null) click(activity, entry, wait = 600)
    else settleUntil { semanticsNodes(activity.window.decorView).any { SemanticsActions.OnClick in it.config } }
}

/** Signs [user] in from the menu's account card, as a user does; it ends on the menu. */
fun signInFromMenu(activity: MainCalbeRio, user: User) {
    openFromMenu(activity, activity.getString(AppR.string.nav_register))
    untilShown(activity) { it is AuthenticationMainFragment }
    touch(activity.findViewById<View>(AppR.id.btn_login))
    untilShown(activity) { it is LoginFragment }
    (activity.navController.getCurrentFragment() as LoginFragment).binding.run {
        emailInput.setText(user.email); passwordInput.setText(user.password); touch(btnLoginSubmit)
    }
    untilShown(activity) { it is MenuFragment }
}

/**
 * Runs the main looper until [done] holds, for 20 seconds at most: the stand-in answers on other threads. Its clock goes
 * on as the time passes, as a phone's does, so that what the app posted for later runs while it waits.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

/** Runs [block] off the main thread, as the app's screens call it, while the main looper runs Retrofit's callbacks. */
fun <T> offMain(block: suspend CoroutineScope.() -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async(block = block)
    idleUntil { call.isCompleted }
    return runBlocking { call.await() }
}

/** Follows the signed-in user as the profile screen does, on the main thread, until [done] holds. */
fun idleUntilSignedInUser(done: (UserInfo.Default?) -> Boolean) {
    var user: UserInfo.Default? = null
    val following = CoroutineScope(Dispatchers.Main).launch {
        GlobalContext.get().get<GetUserUseCase>()().collect { user = it }
    }
    idleUntil { done(user) }
    following.cancel()
}

/**
 * Lets the main looper run [rounds] times 50 ms of its clock, with a short real pause for the app's other threads; each
 * time, Compose lays out what changed and the views scroll on (a pager to the page that a tab chose), as a phone's
 * next drawn frame would have them do (the host draws no frames).
 */
fun settle(rounds: Int = 20) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    WindowManagerGlobal.getInstance().let { windows -> windows.viewRootNames.forEach { layOut(windows.getRootView(it)) } }
    Thread.sleep(10)
}

@OptIn(ExperimentalComposeUiApi::class)
private fun layOut(view: View?): Unit = when (view) {
    is RootForTest -> view.measureAndLayoutForTest()
    is ViewGroup -> { view.computeScroll(); (0 until view.childCount).forEach { layOut(view.getChildAt(it)) } }
    else -> view?.computeScroll() ?: Unit
}

/** The texts that [activity] shows: its visible text views' and its Compose nodes', and its dialog's when one shows. */
fun shownTexts(activity: Activity): List<String> = activity.window.decorView.let { root ->
    shownTexts(root) + semanticsNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } +
        shownDialog()?.let(::shownTexts).orEmpty()
}

private fun shownDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/** The texts of [view]'s visible text views. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    view is android.widget.TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The texts of each row of [list], scrolled to one after the other as a user does. */
fun rows(list: androidx.recyclerview.widget.RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { position ->
    list.scrollToPosition(position)
    settle(1)
    shownTexts(list.findViewHolderForAdapterPosition(position)!!.itemView).joinToString(" ")
}

/**
 * Taps the visible view of [activity] (or of its dialog, when one shows) that shows [text] (or is described so), through
 * its first clickable ancestor, once it shows (after [wait] rounds of 50 ms at most), then settles.
 */
fun tap(activity: Activity, text: String, wait: Int = 0) = tap(activity.window.decorView, text, wait)

/**
 * Taps the visible view under [root] that shows [text] (or is described so) where it shows, as a finger does (a down
 * and an up at its centre, dispatched through its window), once it shows (after [wait] rounds of 50 ms at most), then
 * settles. A view that is covered there gets no tap; one that has no size or lies off the screen fails.
 */
fun tap(root: View, text: String, wait: Int = 0) {
    fun found() = shownView(root, text) ?: shownDialog()?.let { shownView(it, text) }
    var rounds = 0
    while (found() == null && rounds++ < wait) settle(1)
    touch(found() ?: throw AssertionError("No $text to tap among " + shownTexts(root)))
    settle()
}

/** Taps the view of [activity] whose id is [id] where it shows, as a finger does, then settles. */
fun tap(activity: Activity, id: Int) {
    touch(activity.findViewById<View>(id))
    settle()
}

/**
 * Touches the centre of [view] as a finger does: a down and an up there, dispatched through its window, once it shows (a
 * form hidden while its screen's work runs shows again when that work has ended, which may come after the work's
 * answer, such as a refusal's alert) and a scrolling screen has brought it into view (as a user scrolls to a control
 * below the fold).
 */
fun touch(view: View) {
    settleUntil { view.isShown }
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    val window = view.rootView
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    assertTrue("$view has no size", view.width > 0 && view.height > 0)
    assertTrue("$view is off the screen at $x, $y", x < window.width && y < window.height && x >= 0 && y >= 0)
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50).forEach { (action, at) ->
        MotionEvent.obtain(time, at, action, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
    }
}

/** The visible view under [view] that shows [text] (or is described so). */
fun shownView(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    (view as? android.widget.TextView)?.text?.toString() == text || view.contentDescription?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), text) }
    else -> null
}

/** The device's location services, with the device at [lat], [lon] (FusedLocationClient's client, which a test sets). */
class DeviceAt(lat: Double, lon: Double) : FusedLocationProviderClient {
    private val here = android.location.Location("gps").apply { latitude = lat; longitude = lon }
    override val lastLocation: Task<Location?> get() = GoogleTask.wrap(Tasks.forResult(here)) { AndroidLocation.wrap(it) }
    override val currentLocation: Task<Location?> get() = lastLocation
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) = Unit
    override fun removeLocationUpdates(callback: LocationCallback) = Unit
}

/** Closes the app and starts it again, as a user who passed its privacy step at the first start: it lands on the home. */
fun launchAppAgain(): MainCalbeRio {
    closeApp()
    launched = Robolectric.buildActivity(MainCalbeRio::class.java).setup()
    return launched!!.get().also { activity -> untilShown(activity) { it is HomeFragment } }
}

/**
 * A map part of the map kit's [type] (the map, a marker, a line), as a phone's map gives it: [onCall] answers a call by
 * its method's name, else a zero or null; each part has its own id, and `remove` takes it out of [shown], the list
 * where a test keeps what the map now shows.
 */
fun <T> fakeMapPart(type: Class<T>, shown: MutableList<Any>, onCall: (String) -> Any? = { null }): T =
    type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val given = args ?: emptyArray()
        when (method.name) {
            "equals" -> proxy === given[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            "getId" -> "${type.simpleName}-${System.identityHashCode(proxy)}"
            "remove" -> { shown.remove(proxy); null }
            else -> onCall(method.name) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    })
