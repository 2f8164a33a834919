/*
 * Coordinates a single-activity screen. It wraps a FragNavController that holds the fragment
 * stacks, and it adapts the app bar, toolbar, tabs, bottom bar, drawer and floating button to what
 * each screen asks for. setRootFragments must run before navigation and initialize, because until
 * then every call through fragNavController does nothing. setDefaultOptions must also come first,
 * because the lateinit defaults are read as fallbacks. Option changes are posted to the views'
 * handlers. applyToolbarAndTabOptions and applyBottomBarInteraction then size the bars and report
 * the resulting heights to the current NavigationFragment, while navigation calls ask the
 * remote-config callback to prepare fragments that need it.
 */
package com.ncapdevi.fragnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.design.makeColorStateList
import com.calberio.log.Timber
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.ncapdevi.fragnav.databinding.ToolbarSearchBinding
import com.ncapdevi.fragnav.fragnavcontroller.FragNavController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy
import com.ncapdevi.fragnav.tools.AnimationTools
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Every view parameter may be null, and the matching chrome is then skipped through safe calls.
 * fragmentContainerId is handed to the FragNavController built in setRootFragments as the place
 * where fragments are shown.
 */
class NavController(
    val activity: AppCompatActivity,
    private val fragmentContainerId: Int,
    val appBarLayout: AppBarLayout?,
    internal val collapsingToolbarLayout: CollapsingToolbarLayout?,
    private val toolbar: Toolbar?,
    private val tabLayout: TabLayout?,
    private val drawerLayout: DrawerLayout?,
    private val bottomActionViews: List<View>?,
    val bottomView: BottomNavigationView?,
    private val floatingActionButton: FloatingActionButton?,
    private val remoteConfigCallback: NavigationFragment.RemoteConfigCallback?,
    private val fragmentInstantiator: FragmentInstantiator?,
) {
    /**
     * Stays null until setRootFragments assigns it, so before that the navigation methods, popBack
     * and the state callbacks do nothing or return their fallback values.
     */
    private var fragNavController: FragNavController? = null
    /**
     * Kept so that setOptions can detach the previous mediator before it attaches a new one when a
     * ViewPager2 is configured again.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * These are only assigned by setDefaultOptions and are read as fallbacks when options are
     * applied. A kind that was never supplied throws UninitializedPropertyAccessException on first
     * read, for example defaultFABOptions when a FAB is shown.
     */
    private lateinit var defaultToolbarOptions: ToolbarOptions
    private lateinit var defaultTabLayoutOptions: TabLayoutOptions
    private lateinit var defaultBottomBarOptions: BottomBarOptions
    private lateinit var defaultFABOptions: FABOptions

    /**
     * Read once from dimension resources. applyToolbarAndTabOptions adds toolbarHeight and
     * tabLayoutHeight into the app bar height, and applyBottomBarInteraction gives bottomBarHeight
     * to the bottom bar.
     */
    private val toolbarHeight: Int = activity.resources.getDimensionPixelSize(R.dimen.toolbar_default_height)
    private val tabLayoutHeight: Int = activity.resources.getDimensionPixelSize(R.dimen.tab_layout_default_height)
    /**
     * Used as the left padding of each title and subtitle TextView that sits next to a custom logo
     * view.
     */
    private val toolbarTitleMarginStart: Int =
        activity.resources.getDimensionPixelSize(R.dimen.toolbar_title_start_margin)
    /**
     * Right margin of the centred title logo placed in the toolbar by setOptions.
     */
    private val toolbarCenteredLogoMarginEnd: Int =
        activity.resources.getDimensionPixelSize(R.dimen.toolbar_centered_logo_end_margin)
    private val bottomBarHeight: Int = activity.resources.getDimensionPixelSize(R.dimen.bottom_bar_default_height)

    /**
     * Inflated on first access and then reused for every screen. The branch of
     * applyToolbarAndTabOptions that has no search listener passes it to hideToolbarSearchView, so
     * it is inflated there as well.
     */
    private val toolbarSearchBinding: ToolbarSearchBinding by lazy {
        ToolbarSearchBinding.inflate(activity.layoutInflater)
    }

    /**
     * Builds one single-line TextView that is cut with an ellipsis at the end and appends it to
     * layout, so the call order decides the order of title and subtitle. The accessibility heading
     * is set only on API 28 and above, where the property exists.
     */
    private fun addToolbarTextView(
        layout: LinearLayout,
        id: Int,
        title: String,
        textAppearance: Int,
        textColor: Int,
    ) {
        val textView = TextView(layout.context).also {
            it.id = id
            it.text = title
            it.setLines(1)
            it.ellipsize = TextUtils.TruncateAt.END
            it.setPadding(toolbarTitleMarginStart, 0, 0, 0)
            it.setTextAppearance(textAppearance)
            it.setTextColor(textColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.isAccessibilityHeading = true
            }
        }
        layout.addView(textView)
    }

    /**
     * Navigates by class. The target counts as a root when a root fragment has the same class
     * name. UniqueTabHistoryStrategy then switches to that root's tab and pushes anything else.
     * CurrentTabStrategy pushes unless the target is a root whose class differs from the current
     * fragment's, in which case it clears the stack. The default options are read from the
     * controller at call time, so they are null before setRootFragments.
     */
    @JvmOverloads
    fun <T: Fragment> navigate(
        fragmentClass: KClass<T>,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        Timber.i("Attempting to navigate to fragment $fragmentClass")

        // Matching is by class name, not by instance. If several roots share a class, the first
        // one wins.
        val rootFragment = fragNavController?.rootFragments?.firstOrNull {
            it.second::class.java.name == fragmentClass.java.name
        }
        val currentFragment = fragNavController?.currentFrag
        when (fragNavController?.navigationStrategy) {
            is UniqueTabHistoryStrategy -> {
                if (rootFragment != null) {
                    // If the controller's list is gone, the method returns here and the
                    // remote-config check below is skipped.
                    val rootFragmentIndex = fragNavController?.rootFragments?.indexOf(rootFragment) ?: return
                    fragNavController?.switchTab(rootFragmentIndex, options, args)
                } else {
                    fragNavController?.pushFragment(fragmentClass, args, options)
                }
            }

            is CurrentTabStrategy -> {
                // Example: the user is on a detail screen and asks for the class of a root tab.
                // The current class differs and a root matches, so clearStack returns to that
                // tab's root and args are not passed on.
                if (currentFragment == null || currentFragment::class == fragmentClass || rootFragment == null) {
                    // Arguments are passed on this push.
                    fragNavController?.pushFragment(fragmentClass, args, options)
                } else {
                    fragNavController?.clearStack()
                }
            }

            is UnlimitedTabHistoryStrategy -> {
                TODO()
            }

            // A null strategy means setRootFragments has not run. Nothing navigates, but the
            // remote-config check below still runs.
            null -> Unit
        }
        // For the remote-config check, the existing root instance is used first, then the injected
        // instantiator, then a reflective no-argument constructor. An instance made here is used
        // only for this check and the callback.
        try {
            val navFragment = rootFragment?.second as? NavigationFragment
                ?: fragmentInstantiator?.instantiate(fragmentClass) as? NavigationFragment
                ?: fragmentClass.java.newInstance() as? NavigationFragment
            if (navFragment != null) {
                Timber.d("Fragment is a NavigationFragment, checking if it needs remote config")
                if (navFragment.needsRemoteConfig) {
                    Timber.d("fragment needs remote config, calling callback.")
                    remoteConfigCallback?.onRemoteConfigNeeded(navFragment)
                }
            }
        } catch (r: Throwable) {
            Timber.w(r, "Could not instantiate fragment to check dependency on FCM.")
        }
    }

    /**
     * Receiver of the DSL block that navigate(fragment, …) accepts. The block sets requestKey and
     * calls result, then build registers one listener on the given fragment. A later call to
     * result replaces an earlier block.
     */
    class FragmentResultListenerBuilder {
        var requestKey: String = ""
        private var _onReturn: (Bundle.() -> Unit) = {}

        fun result(block: Bundle.() -> Unit) {
            _onReturn = block
        }

        fun build(fragment: Fragment) {
            // The stored block runs with the delivered result Bundle as its receiver. The request
            // key itself is ignored.
            fragment.setFragmentResultListener(requestKey) { _, bundle -> _onReturn.invoke(bundle) }
        }
    }

    /**
     * Navigates to a given instance. args are merged into its arguments, and an optional result
     * listener is registered on the fragment being left. The same strategy dispatch as in the
     * class-based navigate follows, with push failures logged instead of thrown.
     */
    @JvmOverloads
    fun <T: Fragment> navigate(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions,
        fragmentResultListener: (FragmentResultListenerBuilder.() -> Unit)? = null
    ) {
        Timber.i("Attempting to navigate to fragment ${fragment::class.simpleName}")
        // putAll overwrites duplicates, so args win. Example: existing {a=1} and args {a=2, b=3}
        // give {a=2, b=3}. With no existing arguments, args becomes the arguments, even when it is
        // null.
        fragment.arguments?.apply { args?.let { putAll(it) } } ?: run { fragment.arguments = args }

        // The listener goes on the current fragment, so it receives what the new screen sets under
        // requestKey. When there is no current fragment, the block is never invoked.
        fragmentResultListener?.let {
            (getCurrentFragment())?.let { currentFragment ->
                FragmentResultListenerBuilder().also {
                    fragmentResultListener.invoke(it)
                }.build(currentFragment)
            }
        }

        // Arguments and the result listener are already applied when this early return happens.
        if (fragNavController == null) return

        val rootFragment = fragNavController?.rootFragments?.firstOrNull {
            it.second::class.java.name == fragment::class.java.name
        }
        when (fragNavController?.navigationStrategy) {
            is UniqueTabHistoryStrategy -> {
                if (rootFragment != null) {
                    val rootFragmentIndex = fragNavController?.rootFragments?.indexOf(rootFragment) ?: return
                    // For a root class, the instance passed in is not pushed. The tab of the
                    // matching root is selected by its index instead.
                    fragNavController?.switchTab(rootFragmentIndex, options, args)
                } else {
                    try {
                        fragNavController?.pushFragment(fragment, options)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }
            }

            is CurrentTabStrategy -> {
                // Unlike the class-based overload, this compares the current fragment with the
                // given instance. A new instance of the current screen's class therefore goes to
                // clearStack when that class is a root.
                if (fragNavController?.currentFrag == fragment || rootFragment == null) {
                    try {
                        fragNavController?.pushFragment(fragment, options)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                } else {
                    fragNavController?.clearStack()
                }
            }

            is UnlimitedTabHistoryStrategy -> {
                TODO()
            }

            null -> Unit
        }
        // The root instance is checked when one matched, otherwise the fragment itself.
        val navFragment = rootFragment?.second as? NavigationFragment ?: fragment as? NavigationFragment
        Timber.d("Is the fragment a navigation fragment ?")
        if (navFragment != null) {
            Timber.d("Fragment is a NavigationFragment, checking if it needs remote config")
            if (navFragment.needsRemoteConfig) {
                Timber.d("fragment needs remote config, calling callback.")
                remoteConfigCallback?.onRemoteConfigNeeded(navFragment)
            }
        }
    }

    /**
     * Returns true when something was popped. Options flagged unset are replaced by the current
     * NavigationFragment's transactionOptions, which may be null. Only
     * UnsupportedOperationException triggers the fallback to the activity's own fragment back
     * stack, and other exceptions propagate.
     */
    @JvmOverloads
    fun popBack(options: FragNavTransactionOptions? = FragNavTransactionOptions(true)): Boolean {
        try {
            var realOptions = options
            if (options?.unset == true) {
                realOptions = (fragNavController?.currentFrag as? NavigationFragment)?.transactionOptions()
            }
            // A null controller or a false result from popFragment falls through and returns
            // false.
            if (fragNavController?.popFragment(realOptions) == true) {
                return true
            }
        } catch (e: UnsupportedOperationException) {
            val it = activity.supportFragmentManager
            if (it.backStackEntryCount > 0) {
                it.popBackStack()
                return true
            }
        }
        return false
    }

    /**
     * Replaces the current fragment after the same argument merge as navigate. There is no
     * strategy dispatch and no remote-config check.
     */
    fun <T: Fragment> replace(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions,
    ) {
        fragment.arguments?.apply { args?.let { putAll(it) } } ?: run { fragment.arguments = args }
        fragNavController?.replaceFragment(fragment, options)
    }

    /**
     * Pushes directly and bypasses the navigation strategy. The remote-config callback runs after
     * the catch, so it fires even when the push threw, but only while a controller exists.
     */
    fun <T: Fragment> pushFragment(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions,
    ) {
        fragment.arguments?.apply { args?.let { putAll(it) } } ?: run { fragment.arguments = args }
        fragNavController?.let {
            try {
                it.pushFragment(fragment, options)
            } catch (e: Exception) {
                Timber.w(e)
            }
            if ((fragment as? NavigationFragment)?.needsRemoteConfig == true) {
                remoteConfigCallback?.onRemoteConfigNeeded((fragment as NavigationFragment))
            }
        }
    }

    /**
     * Builds a fresh FragNavController on each call and replaces any previous one.
     * withBottomBarNavigationStrategy ties the controller to the bottom bar, and false or null
     * selects a single history stack. The controller is stored only at the end, so other methods
     * never see it half configured.
     */
    fun setRootFragments(rootFragments: List<Pair<MenuItem, Fragment>>, withBottomBarNavigationStrategy: Boolean? = false) {

        val fnc = FragNavController(
            activity.supportFragmentManager,
            fragmentContainerId,
        )

        if (withBottomBarNavigationStrategy == true) {
            fnc.bottomNavigationView = bottomView
        } else {
            fnc.singleHistoryStack = true
        }

        fnc.setRootFragments(rootFragments)
        // After each fragment transaction, the bottom bar selects the menu item of the root whose
        // class name matches. Non-root fragments and a null fragment leave the selection
        // unchanged.
        fnc.transactionListener = object : FragNavController.TransactionListener {
            override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
                val navFrag = rootFragments.firstOrNull {
                    it.second::class.java.name == fragment?.javaClass?.name
                }

                val menuItem = navFrag?.first ?: return

                bottomView?.selectedItemId = menuItem.itemId
            }

            // Tab transactions need no handling here.
            override fun onTabTransaction(fragment: Fragment?, index: Int) {
            }
        }
        // Switch requests from the strategy only change the bar's selected item to
        // rootFragments[index]. An index outside the list throws IndexOutOfBoundsException.
        fnc.navigationStrategy = UniqueTabHistoryStrategy(
            object : FragNavSwitchController {
                override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                    bottomView?.selectedItemId = rootFragments[index].first.itemId
                }
            },
        )
        // Position 0 is the base fragment, and all transactions fade by default unless callers
        // pass other options.
        fnc.setBaseFragmentPosition(0)
        fnc.defaultTransactionOptions = FragNavTransactionOptions.Builder().customAnimations(
            com.calberio.sdk.R.animator.anim_fade_in,
            com.calberio.sdk.R.animator.anim_fade_out,
            com.calberio.sdk.R.animator.anim_fade_in,
            com.calberio.sdk.R.animator.anim_fade_out,
        ).build()
        this.fragNavController = fnc
    }

    /**
     * Creates the badge if it is missing and shows it in the themed colour. A value of 0 or more
     * is shown as a number. Any negative value, including the default -1, clears the number, so
     * the badge appears without a count.
     */
    fun setBottomBarNotification(
        itemId: Int,
        value: Int = -1,
        @AttrRes colorId: Int = com.calberio.design.R.attr.bottomBarBadgeColor,
    ) {
        bottomView?.getOrCreateBadge(itemId)?.let {
            it.isVisible = true
            it.backgroundColor = activity.getThemeColor(colorId)
            if (value >= 0) {
                it.number = value
            } else {
                it.clearNumber()
            }
        }
    }

    /**
     * Removes the badge itself, rather than only hiding it.
     */
    fun removeBottomBarNotification(itemId: Int) {
        bottomView?.removeBadge(itemId)
    }

    /**
     * Returns true only when a controller exists and the current fragment is not a root, after
     * clearing the stack back to that root. A null controller compares as not false and gives
     * false.
     */
    fun popBackToRootFragment(): Boolean {
        if (fragNavController?.isRootFragment == false) {
            fragNavController?.clearStack()
            return true
        }

        return false
    }

    /**
     * UnsupportedOperationException from the controller is passed on to the caller. Without a
     * controller, nothing happens.
     */
    @Throws(UnsupportedOperationException::class)
    fun popFragments(popDepth: Int) {
        fragNavController?.popFragments(popDepth)
    }

    fun onSaveInstanceState(outState: Bundle) {
        fragNavController?.onSaveInstanceState(outState)
    }

    /**
     * For each of the four kinds, the first matching entry in the list wins and later duplicates
     * are ignored. A kind missing from the list keeps its earlier default, or stays uninitialised.
     */
    fun <T: NavComponentOptions> setDefaultOptions(options: List<T>) {
        options.firstOrNull { it is ToolbarOptions }?.let { defaultToolbarOptions = it as ToolbarOptions }
        options.firstOrNull { it is TabLayoutOptions }?.let { defaultTabLayoutOptions = it as TabLayoutOptions }
        options.firstOrNull { it is BottomBarOptions }?.let { defaultBottomBarOptions = it as BottomBarOptions }
        options.firstOrNull { it is FABOptions }?.let { defaultFABOptions = it as FABOptions }
    }

    /**
     * Returns false only when the current fragment is a NavigationFragment whose onBackPressed
     * returns false. No fragment, or any other fragment type, gives true.
     */
    fun onBackPressed(): Boolean {
        val fragment = getCurrentFragment()
        if ((fragment as? NavigationFragment) != null) {
            if (!fragment.onBackPressed()) {
                return false
            }
        }
        return true
    }

    /**
     * Uses the same rule as onBackPressed, delegating to the current NavigationFragment's onKeyUp.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = getCurrentFragment()
        if ((fragment as? NavigationFragment) != null) {
            if (!fragment.onKeyUp(keyCode, event)) {
                return false
            }
        }
        return true
    }

    /**
     * Uses the same rule, with the current fragment's onRootStatePressed.
     */
    fun onRootStatePressed(): Boolean {
        val fragment = fragNavController?.currentFrag
        if ((fragment as? NavigationFragment) != null) {
            if (!fragment.onRootStatePressed()) {
                return false
            }
        }
        return true
    }

    /**
     * Applies a screen's whole set of chrome options: toolbar and tabs together on the app bar,
     * then the bottom bar, then the FAB. A null animation counts as false for the app bar and is
     * passed unchanged to the others, where only true animates.
     */
    fun setInteractions(interactions: NavigationInteractions, animation: Boolean?) {
        appBarLayout?.let {
            setInteraction(
                it,
                interactions.hasToolbar(),
                interactions.hasTabLayout(),
                animation ?: false,
            )
        }
        bottomView?.let { setInteraction(it, interactions.hasBottomBar(), animation) }
        // A floating button that is also one of the bottom bar's views is left to the bar unless the screen gives it options
        // (else the bar showed it on a tab's root and its animated hiding ended after, on some roots only).
        floatingActionButton?.takeUnless { bottomActionViews?.contains(it) == true && interactions.hasFAB() == null }
            ?.let { setInteraction(it, interactions.hasFAB(), animation) }
    }

    /**
     * Changes one kind of chrome on its own. An explicit clazz allows null options, which hides
     * that kind. Otherwise the type is taken from the options. Example: passing ToolbarOptions
     * alone sends null tab options, so the tab layout is hidden.
     */
    fun setInteraction(
        options: NavComponentOptions?,
        clazz: KClass<out NavComponentOptions>?,
        animation: Boolean?,
    ) {
        if (clazz == null && options == null) {
            Timber.w(IllegalStateException("You cannot set null option to a null type"))
            return
        }
        // An options subtype outside the four known kinds makes error throw IllegalStateException.
        val type = clazz ?: when (options) {
            is ToolbarOptions -> ToolbarOptions::class
            is TabLayoutOptions -> TabLayoutOptions::class
            is BottomBarOptions -> BottomBarOptions::class
            is FABOptions -> FABOptions::class
            else -> error("Class type unknown")
        }

        // A clazz that is none of the four kinds matches no branch and changes nothing.
        when (type) {
            ToolbarOptions::class -> {
                appBarLayout?.let { setInteraction(it, options as ToolbarOptions?, null, animation ?: false) }
            }
            TabLayoutOptions::class -> {
                appBarLayout?.let { setInteraction(it, null, options as TabLayoutOptions?, animation ?: false) }
            }
            BottomBarOptions::class -> {
                bottomView?.let { setInteraction(it, options as BottomBarOptions?, animation) }
            }
            FABOptions::class -> {
                floatingActionButton?.let { setInteraction(it, options as FABOptions?, animation) }
            }
        }
    }

    /**
     * Posted to the app bar's handler, so it runs on the main thread after the current message. A
     * view that is not attached has no handler, and then nothing is applied.
     */
    private fun setInteraction(
        handlerHost: AppBarLayout,
        toolbarOptions: ToolbarOptions?,
        tabLayoutOptions: TabLayoutOptions?,
        applyWithAnimation: Boolean,
    ) {
        handlerHost.handler?.post {
            applyToolbarAndTabOptions(
                toolbarOptions,
                handlerHost,
                tabLayoutOptions,
                this@NavController,
                applyWithAnimation,
            )
        }
    }

    /**
     * Only tests whether paddingPx is non-zero. The app bar's top padding becomes the status bar
     * height, and the fragment is told the full height. Example: 168 with a 72 px status bar gives
     * 72 px of padding and reports 240. 0 gives no padding and reports 0.
     */
    private fun setTopPaddingHeight(paddingPx: Int, applyWithAnimation: Boolean) {
        appBarLayout?.let { appBar ->
            appBar.layoutParams.height = AppBarLayout.LayoutParams.WRAP_CONTENT
            collapsingToolbarLayout?.minimumHeight = 0
            val statusBarHeight = AndroidTools.statusBarHeight
            val topPaddingPx = if (paddingPx != 0) statusBarHeight else 0
            appBar.setPadding(
                appBar.paddingLeft,
                topPaddingPx,
                appBar.paddingRight,
                appBar.paddingBottom,
            )
            // The direction comes from the default locale, not from the view. Right-to-left
            // layouts and a missing toolbar skip the 150 ms transition.
            val layout: Int =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            val rtl = layout == View.LAYOUT_DIRECTION_RTL
            val toolbar = toolbar
            if (applyWithAnimation && !rtl && toolbar != null) {
                TransitionManager.beginDelayedTransition(
                    appBar,
                    AutoTransition().also {
                        it.duration = 150
                        it.ordering = TransitionSet.ORDERING_TOGETHER
                        it.addTarget(toolbar)
                        it.addTarget(appBar)
                    },
                )
            }
        }
        (getCurrentFragment() as? NavigationFragment)?.toolbarHeightSet(
            if (paddingPx != 0) {
                // The height reported to the fragment includes the status bar, because the app bar
                // now pads for it.
                paddingPx + AndroidTools.statusBarHeight
            } else {
                0
            },
        )
    }

    /**
     * Options left null keep the tab layout's current value. The all-caps loop relies on
     * TabLayout's view tree: child 0 is a LinearLayout strip, and in each tab child 1 is its
     * TextView. Any other structure throws ClassCastException.
     */
    private fun setOptions(tabLayout: TabLayout, tabLayoutOptions: TabLayoutOptions) {
        tabLayout.setBackgroundResource(android.R.color.transparent)
        tabLayoutOptions.textNormalAndSelectedColors?.let {
            tabLayout.setTabTextColors(it.first, it.second)
        }
        tabLayoutOptions.indicatorColor?.let {
            tabLayout.setSelectedTabIndicatorColor(it)
        }
        tabLayoutOptions.viewPager?.let {
            tabLayout.setupWithViewPager(it)
        }

        tabLayoutOptions.viewPager2?.let {
            // Tabs are left as they are unless a strategy is provided
            val strategy = tabLayoutOptions.tabConfigurationStrategy
                ?: TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
            // Detaching first stops the old mediator from driving the tabs once a new pager is
            // attached.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                it,
                strategy,
            ).also { mediator -> mediator.attach() }
        }
        tabLayoutOptions.mode?.let {
            tabLayout.tabMode = it
        }

        // Every tab's text is set to the allCaps option, whichever value it holds.
        val forceHideCap = tabLayoutOptions.allCaps
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        for (tabPosition in 0 until tabLayout.tabCount) {
            val tab = tabStrip.getChildAt(tabPosition) as LinearLayout
            val tabTextView = tab.getChildAt(1) as TextView
            tabTextView.isAllCaps = forceHideCap
        }
    }

    /**
     * Makes the toolbar the support action bar and logs IllegalStateException, which the activity
     * throws when it already has a window action bar. Views added by an earlier call are found by
     * their ids and removed before new ones are added, so repeated screens do not stack custom
     * views, logos or title containers.
     */
    @SuppressLint("PrivateResource")
    private fun setOptions(toolbar: Toolbar, toolbarOptions: ToolbarOptions) {
        try {
            activity.setSupportActionBar(toolbar)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }

        // Tints the overflow icon of the toolbar field, not the parameter, using a colour resource
        // with a default. An overflowIcon option set further down replaces this drawable and is
        // not tinted here.
        this.toolbar?.overflowIcon?.setTint(
            ContextCompat.getColor(
                toolbar.context,
                toolbarOptions.overFlowIconTint ?: com.calberio.design.R.color.toolbarForegroundColor,
            ),
        )

        toolbar.findViewById<View>(R.id.toolbar_custom_view_id)?.let {
            toolbar.removeView(it)
        }
        toolbarOptions.customView?.let {
            it.id = R.id.toolbar_custom_view_id
            toolbar.addView(it, Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        toolbar.apply {
            // The logo is loaded from its resource id when given and cleared otherwise, so one
            // screen's logo does not carry over to the next.
            toolbarOptions.logo?.let {
                logoDescription = toolbarOptions.logoDescription
                logo = AppCompatResources.getDrawable(
                    toolbar.context,
                    toolbarOptions.logo!!,
                )
            } ?: run { logo = null }
        }

        toolbar.findViewById<View>(R.id.toolbar_logo_id)?.let {
            toolbar.removeView(it)
        }
        toolbar.findViewById<View>(R.id.toolbar_title_container_id)?.let {
            toolbar.removeView(it)
        }
        // The logo view goes in at index 0 and the title container at index 1, so the logo comes
        // before the texts.
        toolbarOptions.logoView?.let {
            it.id = R.id.toolbar_logo_id
            it.contentDescription = toolbarOptions.logoDescription
            toolbar.addView(it, 0)

            val container = LinearLayout(it.context).also { ll ->
                ll.id = R.id.toolbar_title_container_id
                ll.orientation = LinearLayout.VERTICAL
            }
            // Fallback chain: option attribute, option colour, default attribute, default colour,
            // then 0. Example: an option with only color set beats a default colorAttr.
            val color = toolbarOptions.colorAttr?.let { a -> toolbar.context.getThemeColor(a) }
                ?: toolbarOptions.color
                ?: defaultToolbarOptions.colorAttr?.let { a -> toolbar.context.getThemeColor(a) }
                ?: defaultToolbarOptions.color ?: 0

            toolbarOptions.title?.let { title ->
                addToolbarTextView(
                    container,
                    R.id.toolbar_title_id,
                    title,
                    com.google.android.material.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title,
                    color,
                )
            }

            toolbarOptions.subTitle?.let { subTitle ->
                addToolbarTextView(
                    container,
                    R.id.toolbar_subtitle_id,
                    subTitle,
                    com.google.android.material.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle,
                    color,
                )
            }

            toolbar.addView(container, 1)
        }

        toolbar.findViewById<View>(R.id.toolbar_title_logo_id)?.let {
            toolbar.removeView(it)
        }

        // Full width and centred, with an end margin. The built-in title below is blanked while it
        // is present.
        toolbarOptions.titleLogo?.let {
            it.id = R.id.toolbar_title_logo_id
            it.layoutParams = FrameLayout.LayoutParams(-1, -2).also { lp ->
                lp.gravity = Gravity.CENTER
                lp.rightMargin = toolbarCenteredLogoMarginEnd
            }
            toolbar.addView(it)
        }

        try {
            // The built-in title and subtitle are set to empty strings whenever a title logo or
            // logo view shows them instead. IllegalStateException is logged and not thrown.
            toolbar.title = if (toolbarOptions.titleLogo != null || toolbarOptions.logoView != null) {
                ""
            } else {
                toolbarOptions.title
            }
            toolbar.subtitle = if (toolbarOptions.titleLogo != null || toolbarOptions.logoView != null) {
                ""
            } else {
                toolbarOptions.subTitle
            }
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        toolbarOptions.overflowIcon?.let { toolbar.overflowIcon = ContextCompat.getDrawable(activity, it) }
        // The same colour chain is applied to the built-in title and subtitle. The background is
        // made transparent so that the app bar's background shows through.
        val color = toolbarOptions.colorAttr?.let { toolbar.context.getThemeColor(it) }
            ?: toolbarOptions.color
            ?: defaultToolbarOptions.colorAttr?.let { toolbar.context.getThemeColor(it) }
            ?: defaultToolbarOptions.color ?: 0

        toolbar.apply {
            setTitleTextColor(color)
            setSubtitleTextColor(color)
            setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun setOptions(bottomNav: BottomNavigationView, bottomBarOptions: BottomBarOptions?) {
        // NoOps by default
    }

    /** The colour of the toolbar's title and subtitle, as setToolbar gives them. */
    private fun toolbarForegroundColor(toolbar: Toolbar, toolbarOptions: ToolbarOptions): Int =
        toolbarOptions.colorAttr?.let { toolbar.context.getThemeColor(it) }
            ?: toolbarOptions.color
            ?: defaultToolbarOptions.colorAttr?.let { toolbar.context.getThemeColor(it) }
            ?: defaultToolbarOptions.color ?: 0

    /**
     * Chooses the navigation icon and click action. With a drawer, a non-root screen locks the
     * drawer and uses a back icon that calls popBack, and a root screen unlocks it and opens the
     * drawer. A null controller counts as root. Screen options win over these defaults.
     */
    private fun setToolbarNavigationIcon(toolbar: Toolbar, toolbarOptions: ToolbarOptions) {
        if (toolbarOptions.hideNavigationIcon) {
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        } else {
            var navigationIconDrawable = toolbarOptions.navigationIcon ?: defaultToolbarOptions.defaultMenuIcon
            var navigationOnClickListener = toolbarOptions.navigationClickListener
                ?: defaultToolbarOptions.navigationClickListener

            drawerLayout?.let {
                if (fragNavController != null && fragNavController?.isRootFragment == false) {
                    it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

                    navigationOnClickListener = toolbarOptions.navigationClickListener
                        ?: View.OnClickListener { popBack() }
                    navigationIconDrawable = toolbarOptions.navigationIcon
                        ?: defaultToolbarOptions.defaultBackIcon
                } else {
                    it.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                    navigationOnClickListener = toolbarOptions.navigationClickListener
                        ?: View.OnClickListener { drawerLayout?.openDrawer(Gravity.START) }
                }
            } ?: run {
                // Without a drawer, the back icon is used only when neither the screen nor the
                // defaults supply an icon. Example: a defaultMenuIcon stays even deep in the
                // stack, along with its click listener.
                if (navigationIconDrawable == null &&
                    fragNavController != null && fragNavController?.isRootFragment == false
                ) {
                    navigationIconDrawable = defaultToolbarOptions.defaultBackIcon
                    navigationOnClickListener = toolbarOptions.navigationClickListener
                        ?: View.OnClickListener { popBack() }
                }
            }

            val navigationIcon = navigationIconDrawable?.let {
                AppCompatResources.getDrawable(
                    toolbar.context,
                    it,
                )
            }?.let {
                DrawableCompat.wrap(it)
            }
            // mutate keeps the tint from reaching other users of the same drawable.
            navigationIcon?.mutate()
            navigationIcon?.let {
                // When backArrowOnForegroundColor is set, the tint is the title colour. Otherwise
                // the chain is icon colour resource, icon colour, the default resource, the
                // default colour, then 0.
                DrawableCompat.setTint(
                    it,
                    (if (toolbarOptions.backArrowOnForegroundColor) toolbarForegroundColor(toolbar, toolbarOptions) else null)
                        ?: toolbarOptions.iconColorResource?.let { color ->
                        ContextCompat.getColor(
                            toolbar.context,
                            color,
                        )
                    }
                        ?: toolbarOptions.iconColor
                        ?: defaultToolbarOptions.iconColorResource?.let { color ->
                            ContextCompat.getColor(
                                toolbar.context,
                                color,
                            )
                        }
                        ?: defaultToolbarOptions.iconColor
                        ?: 0,
                )
            }

            val string = toolbarOptions.navigationIconDescription ?: com.calberio.sdk.R.string.back
            toolbar.setNavigationContentDescription(string)

            // A failure while setting the icon is swallowed, and the click listener is still set.
            runCatching { toolbar.navigationIcon = navigationIcon }
            toolbar.setNavigationOnClickListener(navigationOnClickListener)
        }
    }

    /**
     * Only options that are set are applied. Applying the defaults first and the screen's options
     * second lets the screen's values override the defaults.
     */
    private fun setOptions(fab: FloatingActionButton, fabOptions: FABOptions) {
        fabOptions.icon?.let {
            fab.setImageResource(it)
        }
        fabOptions.color?.let {
            fab.setColorFilter(it)
        }
        fabOptions.clickListener?.let {
            fab.setOnClickListener(it)
        }
    }

    /**
     * Null options hide the FAB, animated when requested or otherwise GONE at once. Non-null
     * options show it and apply the defaults, then the screen's options.
     */
    @SuppressLint("RestrictedApi")
    private fun setInteraction(fab: FloatingActionButton, fabOptions: FABOptions?, withAnimation: Boolean?) {
        if (fabOptions == null) {
            if (withAnimation == true) {
                fab.hide()
            } else {
                fab.visibility = View.GONE
            }
        } else {
            if (withAnimation == true) {
                fab.show()
            } else {
                fab.visibility = View.VISIBLE
            }
            setOptions(fab, defaultFABOptions)
            setOptions(fab, fabOptions)
        }
    }

    /**
     * Runs on the app bar's handler. It sets the elevation, chooses which bars are visible and
     * adds up their height, places the optional view above the pager, and applies the toolbar,
     * navigation icon and tab options. It then pads for the status bar, cross-fades the background
     * and installs or removes the search entry.
     */
    private fun applyToolbarAndTabOptions(
        toolbarOptions: ToolbarOptions?,
        appBar: AppBarLayout,
        tabLayoutOptions: TabLayoutOptions?,
        nc: NavController,
        withAnimation: Boolean,
    ) {
        // The default elevation is 4 dp. Example: at densityDpi 480, dp2px gives 12 px.
        ViewCompat.setElevation(
            appBar,
            toolbarOptions?.elevation?.toFloat() ?: nc.dp2px(appBar.context, 4),
        )
        var appbarHeight = 0
        // Example: toolbar and tabs together add toolbarHeight + tabLayoutHeight. Neither leaves
        // 0, so no status bar padding is applied and the fragment is told 0.
        if (toolbarOptions != null && tabLayoutOptions != null) {
            appbarHeight += nc.toolbarHeight + nc.tabLayoutHeight
            toolbar?.visibility = View.VISIBLE
            collapsingToolbarLayout?.visibility = View.VISIBLE
            tabLayout?.visibility = View.VISIBLE
        } else if (toolbarOptions != null) {
            appbarHeight += nc.toolbarHeight
            toolbar?.visibility = View.VISIBLE
            collapsingToolbarLayout?.visibility = View.VISIBLE
            tabLayout?.visibility = View.GONE
        } else if (tabLayoutOptions != null) {
            appbarHeight += nc.tabLayoutHeight
            toolbar?.visibility = View.GONE
            collapsingToolbarLayout?.visibility = View.GONE
            tabLayout?.visibility = View.VISIBLE
        } else {
            toolbar?.visibility = View.GONE
            collapsingToolbarLayout?.visibility = View.GONE
            tabLayout?.visibility = View.GONE
        }

        val id = R.id.above_pager
        // The previous view above the pager is removed from whichever parent received it, since it
        // may be in the collapsing layout or in the app bar itself.
        appBar.findViewById<ViewGroup?>(id)?.let {
            collapsingToolbarLayout?.removeView(it) ?: appBar.removeView(it)
        }
        toolbarOptions?.abovePagerView?.let {
            it.id = id
            val lp = CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // A top margin of toolbarHeight places the view below the toolbar. Its height is added
            // to the app bar height: abovePagerViewHeight when given, otherwise the height
            // measured without constraints.
            lp.setMargins(lp.leftMargin, nc.toolbarHeight, lp.rightMargin, lp.bottomMargin)
            it.layoutParams = lp
            collapsingToolbarLayout?.addView(it, 0) ?: appBar.addView(it, 1)
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            appbarHeight += toolbarOptions.abovePagerViewHeight ?: it.measuredHeight
        }

        // The collapsing layout scrolls and exits until collapsed only when
        // scrollableAbovePagerView is true. 0 pins it. The cast assumes it sits directly in an
        // AppBarLayout.
        collapsingToolbarLayout?.let {
            (it.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                if (toolbarOptions?.scrollableAbovePagerView == true) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else 0
        }

        toolbar?.let {
            // The defaults are applied when the screen gives no toolbar options, even though the
            // toolbar is then hidden.
            nc.setOptions(it, toolbarOptions ?: nc.defaultToolbarOptions)
        }
        toolbar?.let {
            nc.setToolbarNavigationIcon(it, toolbarOptions ?: nc.defaultToolbarOptions)
        }
        tabLayout?.let {
            nc.setOptions(it, tabLayoutOptions ?: nc.defaultTabLayoutOptions)
        }
        // Runs after the bars are configured, with the height that includes any view above the
        // pager.
        nc.setTopPaddingHeight(appbarHeight, withAnimation)
        // Background chain: option resource, option colour, default resource, default colour. When
        // all are null, the current background is kept.
        val background = toolbarOptions?.backgroundResource?.let {
            ContextCompat.getDrawable(appBar.context, it)
        } ?: toolbarOptions?.bgColor?.let {
            ColorDrawable(it)
        } ?: defaultToolbarOptions.backgroundResource?.let {
            ContextCompat.getDrawable(appBar.context, it)
        } ?: defaultToolbarOptions.bgColor?.let {
            ColorDrawable(it)
        }

        background?.let {
            val current = appBarLayout ?: toolbar ?: return@let
            // TransitionDrawable cross-fades from the view's current background to the new one
            // over 300 ms; from one that an earlier call left, it fades from the background that
            // call faded in, so layers don't nest as screens follow one another.
            val transitionDrawable = TransitionDrawable(arrayOf((current.background as? TransitionDrawable)?.getDrawable(1) ?: current.background, it))
            current.background = transitionDrawable
            transitionDrawable.startTransition(300)
        }

        // A screen with a search listener either opens the search view at once or adds a search
        // action to the menu that opens it. A screen without one clears the whole menu and hides
        // the search view. The search view's navigation falls back to popBack.
        toolbarOptions?.searchListener?.let { searchListener ->
            Timber.d("toolbarOptions?.searchListener")
            Timber.d("toolbar?.menu : ${toolbar?.menu}")
            val navigationListener = toolbarOptions.navigationClickListener
                ?: View.OnClickListener { popBack() }
            if (toolbarOptions.searchAlwaysVisible) {
                setToolbarSearchView(
                    toolbarSearchBinding,
                    searchListener,
                    toolbarOptions.searchAlwaysVisible,
                    navigationListener,
                )
            } else {
                // The item is added on a later pass through the toolbar's message queue, not
                // immediately.
                toolbar?.post {
                    toolbar?.menu?.add(Menu.NONE, R.id.toolbar_search, Menu.NONE, "search")?.apply {
                        setIcon(com.calberio.design.R.drawable.ic_search_white_24dp)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        setOnMenuItemClickListener {
                            setToolbarSearchView(
                                toolbarSearchBinding,
                                searchListener,
                                toolbarOptions.searchAlwaysVisible,
                                navigationListener,
                            )
                            true
                        }
                        Timber.d("mi $this")
                    }
                }
            }
        } ?: run {
            toolbar?.menu?.clear()
            hideToolbarSearchView(toolbarSearchBinding)
        }
    }

    /**
     * Posted on the bar's handler like the app bar work, and likewise skipped while the bar is
     * detached.
     */
    private fun setInteraction(bottomNav: BottomNavigationView, bottomBarOptions: BottomBarOptions?, animate: Boolean?) {
        bottomNav.handler?.post {
            applyBottomBarInteraction(bottomBarOptions, bottomNav, animate)
        }
    }

    /**
     * The bar shows when the current fragment is a root or forceShow is set, unless forceHide is
     * set. Examples: a root with forceHide is hidden, and a deeper screen with forceShow is shown.
     * A null controller without options hides it. Action views animate in, or animate out and
     * become INVISIBLE when the animation ends.
     */
    private fun applyBottomBarInteraction(bottomBarOptions: BottomBarOptions?, bottomNav: BottomNavigationView, animate: Boolean?) {
        var bottomHeightPx = 0
        val fncTemp = fragNavController
        if ((fncTemp?.isRootFragment == true || bottomBarOptions?.forceShow == true) && !(bottomBarOptions?.forceHide == true)) {
            bottomHeightPx = bottomBarHeight
            setOptions(bottomNav, defaultBottomBarOptions)
            bottomBarOptions?.let {
                setOptions(bottomNav, bottomBarOptions)
            }
            bottomActionViews?.forEach {
                it.visibility = View.VISIBLE
                AnimationTools.createAnimator(it, 1F, 1F).start()
            }
        } else {
            bottomActionViews?.forEach { view ->
                val animator = AnimationTools.createAnimator(view, 0F, 0F)
                animator.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.INVISIBLE
                        }
                    },
                )
                animator.start()
            }
        }
        // The height change is still waiting for layout when the transition begins, so the 200 ms
        // transition animates it. The fragment is then told the height, which is 0 when the bar is
        // hidden.
        bottomNav.layoutParams?.height = bottomHeightPx
        if (animate == true) {
            TransitionManager.beginDelayedTransition(
                bottomNav,
                AutoTransition().also {
                    it.duration = 200
                    it.ordering = TransitionSet.ORDERING_TOGETHER
                },
            )
        }
        (getCurrentFragment() as? NavigationFragment)?.bottomHeightSet(bottomHeightPx)
    }

    /**
     * Reads the theme attributes again for the bottom bar's icon and text colours and for the
     * action views' tint, so colours follow a theme change.
     */
    fun reapplyTheme() {
        val bottomNavigationColorStateList = bottomView?.context?.let {
            it.makeColorStateList {
                attr { 0 to com.calberio.design.R.attr.bottomBarIconTintColor }
            }
        }
        bottomView?.itemIconTintList = bottomNavigationColorStateList
        bottomView?.itemTextColor = bottomNavigationColorStateList
        bottomActionViews?.forEach { view ->
            view.backgroundTintList =
                view.context.getThemeColorStateList(com.calberio.design.R.attr.networkTertiaryColor)
        }
    }

    /**
     * Returns the controller's result, or null when setRootFragments has not run.
     */
    fun <T: Fragment> replace(fragmentClass: KClass<T>, args: Bundle? = null, options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions) = fragNavController?.replaceFragment(fragmentClass, args, options)

    /**
     * Returns -1 when there is no controller, otherwise the controller's depth result.
     */
    fun findFragmentDepth(fragmentClass: Class<*>): Int {
        return fragNavController?.findFragmentDepth(fragmentClass) ?: -1
    }

    /**
     * Compares exact runtime classes in the current stack, so subclasses of fragment do not match.
     */
    fun containsFragment(fragment: Class<*>): Boolean {
        return fragNavController?.currentStack?.any { it.javaClass == fragment } ?: false
    }

    fun getFragmentAt(depth: Int): Fragment? {
        return fragNavController?.getFragmentAt(depth)
    }

    fun getCurrentFragment(): Fragment? {
        return fragNavController?.currentFrag
    }

    /**
     * Matches by class name, so any instance of a root's class counts as a root.
     */
    fun isRootFragment(fragment: Fragment): Boolean {
        return fragNavController?.rootFragments?.any {
            it.second.javaClass.name == fragment.javaClass.name
        }
            ?: false
    }

    /**
     * Scales by densityDpi / 160. Example: 4 dp at 320 dpi gives 8 px.
     */
    private fun dp2px(context: Context, dp: Int): Float {
        val scale: Float = context.resources.displayMetrics.densityDpi / 160F
        return dp * scale
    }

    /**
     * Forwards to the controller, with savedInstanceState used for restoring. Before
     * setRootFragments this does nothing.
     */
    fun initialize(
        defaultFragmentIndex: Int = 0,
        savedInstanceState: Bundle? = null,
        fragments: List<Fragment> = emptyList(),
    ) {
        fragNavController?.initialize(defaultFragmentIndex, savedInstanceState, fragments)
    }

    companion object
}
