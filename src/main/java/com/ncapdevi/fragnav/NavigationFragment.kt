package com.ncapdevi.fragnav

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.calberio.log.Timber
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import dev.chrisbanes.insetter.Insetter
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class NavigationFragment @JvmOverloads constructor(withNavigationEvents: Boolean = true) :
    Fragment(), NavigationInteractions {
    open val remoteConfigTag: String = ""
    open val needsRemoteConfig: Boolean = false
    private var hasLightStatusBar: Boolean? = null

    open val fragmentViewChange: OnFragmentViewChange? = null

    private var keyboardUtil: KeyboardTools? = null

    open var addStatusBarPadding: Boolean = false
    open var addNavigationBarPadding: Boolean = false

    private var _topPaddingHeight: Int? = null
    private var _botPaddingHeight: Int? = null

    open var navigationEventsEnabled: Boolean = withNavigationEvents

    var enableAnimations: Boolean = true

    private fun fragmentResumed() {
        Timber.d("Fragment resumed")
        (context as? NavListener)?.fragmentResumed(fragment = this, enableAnimations = enableAnimations)
    }


    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
    }


    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>) {
        (context as? NavListener)?.updateNavComponent(option, clazz)
        // Menu invalidation is forced onto the UI thread because this may be called from another
        // thread.
        activity?.runOnUiThread {
            activity?.invalidateOptionsMenu()
        }
    }

    open fun updateNavComponents() {
        fragmentResumed()
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        setLayoutBehaviour(view)
        // Posted so the resume signal is sent after the view is laid out, and dropped if the view
        // is gone by then.
        view.viewLifecyclePost {
            if (navigationEventsEnabled) {
                fragmentResumed()
            }
        }
        // When needed to change padding since there is an AppBar
        _topPaddingHeight?.let {
            topPaddingViews.forEach { tView ->
                tView.setPadding(
                    tView.paddingLeft,
                    it,
                    tView.paddingRight,
                    tView.paddingBottom
                )
            }
        }
        // The insets listener can run repeatedly; the shared flag limits the extra resume signal
        // to the first inset pass across all instances, since it lives in the companion object and
        // is only reset through setFirstTopPaddingInitialization.
        Insetter.builder()
            .setOnApplyInsetsListener { _, insets, _ ->
                fragmentViewChange?.onStatusBarPaddingSet(
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                )
                // This reports the bottom inset of the navigation bars.
                fragmentViewChange?.onNavigationBarPaddingSet(
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
                if (!firstTopPaddingInitialization && navigationEventsEnabled) {
                    firstTopPaddingInitialization = true
                    fragmentResumed()
                }
            }
            .applyToView(view)
    }

    /**
     * Used to feed back information about the layout after the windows insets were applied
     */
    interface OnFragmentViewChange {
        fun onStatusBarPaddingSet(padding: Int)
        fun onNavigationBarPaddingSet(padding: Int) {}
    }

    interface RemoteConfigCallback {
        fun onRemoteConfigNeeded(fragment: NavigationFragment)
    }

    companion object {

        /*
         * Set once the first window insets have been applied, so that the first resume
         * is signalled from the insets listener only once.
         */
        private var firstTopPaddingInitialization = false

        fun setFirstTopPaddingInitialization(oui: Boolean) {
            firstTopPaddingInitialization = oui
        }

        @Suppress("PrivateApi")
        fun getNextAnimationDuration(fragment: Fragment, defValue: Long): Long {
            return try {
                // Attempt to get the resource ID of the next animation that
                // will be applied to the given fragment.
                val animationInfoField: Field = Fragment::class.java.getDeclaredField("mAnimationInfo")
                animationInfoField.isAccessible = true
                val animationInfo: Any = animationInfoField.get(fragment)
                val nextAnimField: Field = animationInfo.javaClass.getDeclaredField("mNextAnim")
                nextAnimField.isAccessible = true

                val nextAnimResource: Int = nextAnimField.getInt(animationInfo)

                val nextAnim = AnimationUtils.loadAnimation(fragment.activity, nextAnimResource)

                // ...and if it can be loaded, return that animation's duration
                nextAnim?.duration ?: defValue
            } catch (ex: Throwable) {
                // The next animation could not be loaded
                Timber.d("Unable to load next animation from parent.")
                defValue
            }
        }
    }

    fun addNestedFragments(commitNow: Boolean = false, builder: NestedFragmentBuilder.() -> Unit) {
        NestedFragmentBuilder(childFragmentManager, commitNow).apply(builder).build()
    }

    fun Activity.setLightStatusBar() {
        var flags = window.decorView.systemUiVisibility // get current flag
        setLastStatusBarColor(flags)
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    fun Activity.clearLightStatusBar() {
        var flags = window.decorView.systemUiVisibility // get current flag
        setLastStatusBarColor(flags)
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    fun restoreStatusBarColor(activity: Activity): Unit = with(activity) {
        // Null means neither setLightStatusBar nor clearLightStatusBar has run yet, so the status
        // bar is left untouched.
        when (hasLightStatusBar) {
            true -> setLightStatusBar()
            false -> clearLightStatusBar()
            null -> {
            }
        }
    }


    /**
     * Only the first observed state is kept, so repeated set or clear calls never overwrite it and
     * restoreStatusBarColor returns to the state seen before the first change.
     */
    private fun setLastStatusBarColor(flags: Int) {
        if (hasLightStatusBar == null) {
            hasLightStatusBar = (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) ==
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun findNavController(): NavController {
        // Throws instead of returning null so a missing NavListener on the activity fails
        // immediately.
        return (activity as? NavListener)?.navController
            ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")
    }

    fun findBottomSheetFlowController(): BottomSheetFlowListener {
        return (activity as? BottomSheetFlowListener)
            ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement BottomSheetFlowListener")
    }

    fun getAppBarLayout(): AppBarLayout? {
        return (context as? NavListener)?.navController
            ?.appBarLayout
    }


    open val topPaddingHeight: Int
        get() = _topPaddingHeight ?: 0

    open val topPaddingViews: List<View>
        get() {
            val targetView: View = view ?: return emptyList()
            // A view with ScrollingViewBehavior, or in a container that has it (the main screen's), is already offset
            // below the AppBar by the CoordinatorLayout, so it gets no extra top padding.
            val behavior = (targetView.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                ?: ((targetView.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            return when (behavior) {
                is AppBarLayout.ScrollingViewBehavior -> emptyList()
                else -> listOf(targetView)
            }
        }

    fun setLayoutBehaviour(view: View) {
        val params = view.layoutParams as? CoordinatorLayout.LayoutParams
        // The scrolling behavior is only attached when the toolbar has no elevation and the view
        // sits directly in a CoordinatorLayout.
        if (hasToolbar()?.elevation == 0f && params != null) {
            params.behavior = AppBarLayout.ScrollingViewBehavior()
        }
    }

    /**
     * Applies the given bottom padding to the bottom padding views.
     *
     * @param height the new bottom padding
     */
    open fun bottomHeightSet(height: Int) {
        _botPaddingHeight = height
        // The height is stored first so botPaddingHeight stays current even when there is no view
        // to pad yet.
        if (view == null) return
        botPaddingViews.forEach { tView ->
            tView.setPadding(tView.paddingLeft, tView.paddingTop, tView.paddingRight, height)
        }
    }

    open val botPaddingViews: List<View>
        get() = view?.let { listOf(it) } ?: emptyList()

    open val botPaddingHeight: Int
        get() = _botPaddingHeight ?: 0


    /**
     * Only sets the top padding when the height changed.
     *
     * @param height the new top padding
     */
    open fun toolbarHeightSet(height: Int) {
        // Without a view the height is not stored either, so a later call with the same value
        // still applies it.
        if (view != null && (_topPaddingHeight == null || _topPaddingHeight != height)) {
            _topPaddingHeight = height
            topPaddingViews.forEach { tView ->
                tView.setPadding(
                    tView.paddingLeft,
                    height,
                    tView.paddingRight,
                    tView.paddingBottom
                )
            }
        }
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = parentFragment
        return if (!enter && parent != null) {
            // When animating out a nested fragment, make sure the parent is properly animated out.
            AlphaAnimation(1f, 1f).apply {
                duration = getNextAnimationDuration(parent, 300)
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Handle onBackPressed within fragments.
     *
     * @return true if back press is consumed else false
     */
    open fun onBackPressed(): Boolean {
        // Default consumes the back press; subclasses return false to let it propagate.
        return true
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * "Back" was pressed while the current fragment is a root (when its the only fragment on stack)
     *
     * @return If this event was consumed or not.
     */
    open fun onRootStatePressed(): Boolean {
        // Default consumes back at the root of the stack.
        return true
    }

    open fun transactionOptions(): FragNavTransactionOptions? {
        return null
    }

    /**
     * Posts a message on the [View] thread if the View associated with the current
     * [androidx.fragment.app.Fragment] is not null (e.g hasn't been destroyed yet).
     */
    fun <V : View> V.viewLifecyclePost(action: V.() -> Unit) {
        post {
            // The fragment's view is checked when the message runs, because the view may be
            // destroyed between posting and execution.
            if (this@NavigationFragment.view != null) {
                action(this@viewLifecyclePost)
            }
        }
    }

    /**
     * Runs [action] on the [View] after [durationMilli], if the View associated with the current
     * [androidx.fragment.app.Fragment] is not null (e.g the fragment is not destroyed yet).
     */
    fun <V : View> V.viewLifecyclePostDelayed(durationMilli: Long, action: V.() -> Unit) {
        // Tied to the fragment's lifecycleScope, so the delayed action is cancelled once the
        // fragment is destroyed, and skipped if only its view is gone.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(durationMilli)
            if (this@NavigationFragment.view != null) {
                action(this@viewLifecyclePostDelayed)
            }
        }
    }

    /**
     * Runs [action] on the fragment's view after [durationMilli], if the view still exists.
     */
    fun viewLifecyclePostDelayed(durationMilli: Long, action: View.() -> Unit) {
        // Does nothing when the fragment currently has no view.
        view?.let { it.viewLifecyclePostDelayed(durationMilli, action) }
    }
}
