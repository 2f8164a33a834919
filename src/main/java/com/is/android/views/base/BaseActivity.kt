package com.`is`.android.views.base

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import com.calberio.core.util.CoreActivity
import com.calberio.core.util.NetworkState
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.components.view.offline.OfflineViewContainer
import com.`is`.android.tools.NavigationTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseActivityState.CREATE
import com.`is`.android.views.base.BaseActivityState.DESTROY
import com.`is`.android.views.base.BaseActivityState.RESUME
import com.`is`.android.views.base.BaseActivityState.START
import de.greenrobot.event.EventBus

/**
 * A {@link Activity} class that offer possibilities to receive additional behaviours (implementing {@link BaseActivityBehaviour).<br>
 * This class must be extend if you want that your Activity handle behaviours.<br>
 * Behaviours deals with visual (Snackbar, ...), but also interactions (ActivityResults, ...).<br>
 * @see BaseActivityBehaviour
 */
open class BaseActivity : CoreActivity(), NetworkChanged {
    private val behaviours = ArrayList<BaseActivityBehaviour>()
    var offlineViewContainer: OfflineViewContainer? = null
    var currentFragment: Fragment? = null

    override fun onStart() {
        super.onStart()
        for (behaviour in behaviours) {
            behaviour.onActivityEvent(START)
        }
        // Registered in onStart and unregistered in onStop so events arrive only while visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Empty handler keeps a subscriber method on this class, which EventBus requires for register
     * to accept it.
     */
    fun onEventMainThread(whatwhat: Void) {}
    override fun onNetworkChanged(hasConnectivity: Boolean) {
        showOfflineView(!hasConnectivity)
    }

    /**
     * Override to be notified when resume() has completed and the activity is
     * ready to launch a fragment transition.  This is useful for deferring
     * fragment transactions that trigger state loss checks that would be invoked
     * by transactions in resume().
     */
    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onResume() {
        super.onResume()
        for (behaviour in behaviours) {
            behaviour.onActivityEvent(RESUME)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (OfflineViewContainer.isOfflineViewEnabled()) {
            val listen = NetworkState.Listen(this, lifecycle)
            listen.networkLiveData.observe(this) { hasConnectivity ->
                showOfflineView(
                    !hasConnectivity
                )
            }
        }
        for (behaviour in behaviours) {
            behaviour.onActivityEvent(CREATE)
        }
    }

    /**
     * Removes all behaviours from this Activity.<br>
     */
    fun removeBehaviours() {
        behaviours.clear()
    }

    override fun onDestroy() {
        // Behaviours get DESTROY before being cleared, and both happen before super.onDestroy.
        for (behaviour in behaviours) {
            behaviour.onActivityEvent(DESTROY)
        }
        removeBehaviours()
        super.onDestroy()
    }

    /**
     * @return an Intent for the action "<package name>.<suffix>" if it resolves, otherwise an Intent for the default activity,
     * carrying the extras of this activity's Intent
     */
    @JvmOverloads
    fun <T : BaseActivity> getIntentOrDefault(
        suffix: String = "MAIN",
        defaultActivityParam: Class<T>? = null,
    ): Intent {
        val defaultActivity = defaultActivityParam ?: MainCalbeRio::class.java
        val packageManager = packageManager
        var intent = Intent("$packageName.$suffix")
        // Falls back to the explicit activity when no component handles the package-scoped action.
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent(this, defaultActivity)
        }
        // Any existing instance of the target above it in the task is brought forward and the
        // activities above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Extras of the current Intent travel to the new one, so launch data survives the
        // redirect.
        this.intent?.extras?.let {
            intent.putExtras(it)
        }
        return intent
    }

    fun <T : BaseActivity> resolveIntentOrDefault(
        suffix: String,
        defaultActivity: Class<T>,
    ) {
        val packageManager = packageManager
        var intent = Intent("$packageName.$suffix")
        // Same fallback as getIntentOrDefault, but without flags or extras, and the activity is
        // started at once.
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent(this, defaultActivity)
        }
        startActivity(intent)
    }

    /**
     * Starts the main activity and finishes this one
     */
    fun showHome() {
        Tools.hideKeyboard(this)
        // The new activity is started before finish so the task keeps a screen.
        resolveIntentOrDefault("MAIN", MainCalbeRio::class.java)
        finish()
    }

    override fun finish() {
        // Hides the keyboard on every finish, including calls from subclasses.
        KeyboardTools.hideKeyboard(this)
        super.finish()
    }

    open fun switchFragment(fragment: Fragment) {
        switchFragment(fragment, false)
    }

    fun switchFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) {
        NavigationTools.displayNewView(this@BaseActivity, fragment, addToBackStack)
        // Tracks the last fragment passed here; fragments shown by other means are not recorded.
        currentFragment = fragment
    }


    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItems = menu.size()
        // Only visible items are configured; hidden ones are left untouched.
        for (i in 0 until menuItems) {
            val menuItem = menu.getItem(i)
            (menuItem?.takeIf { it.isVisible })?.let {
                Tools.configureMenuItem(this@BaseActivity, menuItem)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }


    open fun showOfflineView(show: Boolean) {
        // With the offline view disabled no container is ever created or shown.
        if (!OfflineViewContainer.isOfflineViewEnabled()) {
            return
        }
        // The container is built lazily on the first offline signal; a hide request before that
        // does nothing.
        if (offlineViewContainer == null && show) {
            offlineViewContainer = OfflineViewContainer.Builder(this).build()
        }
        offlineViewContainer?.showOfflineBanner(show, true)
    }
}
