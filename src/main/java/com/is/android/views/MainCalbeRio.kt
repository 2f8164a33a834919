/*
 * Sets up the main activity and then routes user actions, view model events and incoming intents
 * between the toolbar's NavController and a separate bottom-sheet fragment stack. onCreate
 * inflates the layout and stops early, showing only an alert, below Android N. Otherwise it builds
 * both navigators, wires the bottom menu, the primary button and the back callback, and subscribes
 * to the view models' one-shot events, which turn into pushes, alerts or finish(). Launch work and
 * intent handling wait for the start flow: onStartFlowDone runs them, and onNewIntent repeats only
 * the intent part once isStartFlowDone is true. A back press tries the open sheet first, then the
 * NavController, and finishes the activity last.
 */
package com.`is`.android.views

import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.tools.alert
import com.calberio.design.ui.paulAlert
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.calberio.instantbase.rocket.ui.RocketHubViewModel
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.BottomMenuViewModel
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.calberio.navigation.bottomsheet.BottomSheetNavigation
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.KeyboardTools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.MainCalbeRioActivityBinding
import com.`is`.android.helper.DeepLinkingHelper
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.main.AppShortcutIntentHandlerInjector
import com.`is`.android.views.main.BatchSdkProvider
import com.`is`.android.views.main.NfcFeatureProvider
import com.`is`.android.views.main.RedirectToMaasProvider
import com.`is`.android.views.main.UserViewModelFactoryProvider
import com.`is`.android.views.main.UserViewModelStoreProvider
import com.`is`.android.views.user.UserViewModel
import com.`is`.android.views.passwordreset.PasswordResetFragment
import com.`is`.android.views.main.BottomMenuViewModelFactoryProvider
import com.`is`.android.views.main.BottomMenuViewModelStoreProvider
import com.`is`.android.views.main.MainActivityViewModelFactoryProvider
import com.`is`.android.views.main.MainActivityViewModelStoreProvider
import com.`is`.android.views.main.RocketHubViewModelFactoryProvider
import com.`is`.android.views.main.RocketHubViewModelStoreProvider
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.FABOptions
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.NotificationState
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.NavigationInteractions
import dev.chrisbanes.insetter.Insetter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import kotlin.reflect.KClass

/**
 * The main screen: the bottom menu's screens under one toolbar, a bottom sheet that shows flows of screens above
 * them, and the start flow (consent, onboarding, sign-in) that runs before the app loads its network.
 */
class MainCalbeRio : BaseActivity(), NavListener, BottomSheetFlowListener, DeepLinkingHelper.OnDeepLinkParsed,
    NavigationFragment.RemoteConfigCallback {

    /**
     * Set first in onCreate; the companion's helpers read views through it, so they must not run
     * before onCreate.
     */
    lateinit var binding: MainCalbeRioActivityBinding
        private set

    /**
     * Assigned only past the version check, so on older devices it stays unset;
     * onSaveInstanceState tests isInitialized for that reason.
     */
    override lateinit var navController: NavController
        private set

    lateinit var bottomSheetNavigation: BottomSheetNavigation
        private set

    /**
     * Read by close(), onBack() and expandBottomSheet(); set in initBottomSheetBehavior, which
     * onCreate calls before registering the back callback.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Each view model is created on first read, from the store and the factory that its two
     * providers give.
     */
    private val viewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        MainActivityViewModelStoreProvider(this),
        MainActivityViewModelFactoryProvider(this, null, null, this)
    )

    private val bottomMenuViewModel: BottomMenuViewModel by ViewModelLazy(
        BottomMenuViewModel::class,
        BottomMenuViewModelStoreProvider(this),
        BottomMenuViewModelFactoryProvider(this, null, null, this)
    )

    private val rocketHubViewModel: RocketHubViewModel by ViewModelLazy(
        RocketHubViewModel::class,
        RocketHubViewModelStoreProvider(this),
        RocketHubViewModelFactoryProvider(this, null, null, this)
    )

    private val userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class,
        UserViewModelStoreProvider(this),
        UserViewModelFactoryProvider(this, null, null, this)
    )

    /**
     * Like the helpers below, built on first use; batchSdk, redirectToMaas and nfcFeature may be
     * null and are only used through ?.
     */
    private val fcmConfig by lazy(FcmConfigProvider(this, null, null))

    private val batchSdk by lazy(BatchSdkProvider(getKoinScope(), null, null))

    private val redirectToMaas by lazy(RedirectToMaasProvider(getKoinScope(), null, null))

    private val nfcFeature by lazy(NfcFeatureProvider(getKoinScope(), null, null))

    private val appShortcutIntentHandler by lazy(AppShortcutIntentHandlerInjector(this, null, null))

    /**
     * The helper gets this activity, which implements its OnDeepLinkParsed callbacks (navigateTo,
     * onTripCreated and the others below).
     */
    private val deepLinkingHelper by lazy { DeepLinkingHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCalbeRioActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the version check, so the container gets its insets even when set-up stops
        // at the alert.
        Insetter.builder().setOnApplyInsetsListener(WindowInsetsDispatcher).applyToView(binding.frameContainer)
        // Below API 24 only the alert is shown: no navigator, back callback or observer is set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            alert(init = IncompatibleVersionAlert(this)).show()
            return
        }
        navController = NavController(
            activity = this,
            fragmentContainerId = R.id.main_fragment_container,
            appBarLayout = binding.mainInstantAppBarLayout,
            collapsingToolbarLayout = binding.mainInstantCollapsingToolbarLayout,
            toolbar = binding.mainInstantToolbar,
            tabLayout = binding.tabLayout,
            drawerLayout = null,
            bottomActionViews = listOf(binding.primaryBottomBarButton, binding.primaryBottomBarIcon),
            bottomView = binding.bottomNavigation,
            floatingActionButton = binding.primaryBottomBarButton,
            remoteConfigCallback = this,
            fragmentInstantiator = null,
        )
        // What a screen's own options leave unset: titles in the theme's on-primary colour and icons in the toolbar's
        // foreground colour over the theme's toolbar colour (back after a screen that coloured the bar), the back arrow on
        // screens above a tab's root, the bottom bar and the tab layout as their screens give them, the round button to the bar.
        navController.setDefaultOptions(
            listOf(
                ToolbarOptions(colorAttr = R.attr.colorOnPrimary, iconColorResource = R.color.toolbarForegroundColor,
                    bgColor = getThemeColor(R.attr.toolbarBackgroundColor), defaultBackIcon = R.drawable.ic_arrow_back_default),
                TabLayoutOptions(),
                BottomBarOptions(),
                FABOptions(),
            )
        )
        // The sheet's own fragment stack lives in fragmentBottomSheetContainer, apart from the
        // NavController's container.
        bottomSheetNavigation = BottomSheetNavigation(supportFragmentManager, R.id.fragmentBottomSheetContainer)
        initBottomSheetBehavior()
        // Needs navController, since it hands it the bottom bar's root fragments.
        initBottomMenu()
        initPrimaryAction()
        // Enabled from the start and tied to this activity, so every back press reaches onBack
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        fcmConfig.attachLifecycle(this)
        // NFC is set up only when the feature is present.
        nfcFeature?.initAdapter(this)

        viewModel.startFlowDoneEvent.observeEvent(this) { onStartFlowDone() }
        viewModel.requestAppRelaunch.observeEvent(this) {
            // A relaunch request opens an alert that offers to restart rather than restarting at
            // once.
            paulAlert(ErrorViewFactory, ErrorAlertBindingInit, RestartAlertInit(this)).show()
        }
        // On a rooted device the activity closes as soon as the event is seen.
        viewModel.rootedDeviceDetectedEvent.observeEvent(this) { finish() }
        viewModel.launchNewsEvent.observeEvent(this) { navigateToFeatureFragment(navController, it) }
        viewModel.startGuiding.observeEvent(this) {
            navigateToFeatureFragment(navController, "com.is.android.views.guiding.GuidingFragment")
        }
        // The user's view model lives as long as the activity; its screens share it.
        userViewModel.notificationCount
        // Re-created before the start flow finished, neither branch runs and
        // navController.initialize is not called here.
        if (savedInstanceState == null) {
            viewModel.launchStartFlow(this) { fragments ->
                // Over the first tab's root, the first screen of the list shows first; closing it uncovers the next
                // one, down to the one that marks the flow done.
                navController.initialize(0, savedInstanceState, fragments.asReversed())
            }
        } else if (viewModel.isStartFlowDone) {
            // The fragments Android restored give way to the saved tab's root (the stacks aren't saved).
            navController.initialize(0, savedInstanceState)
            // On every re-creation after the flow, launch work and the current intent are handled
            // again.
            onStartFlowDone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The NavController's own state is saved only when onCreate got far enough to build it.
        if (::navController.isInitialized) navController.onSaveInstanceState(outState)
    }

    private fun initBottomMenu() {
        val menu = binding.bottomNavigation.menu
        // The view model builds one root fragment per menu item; the Koin instance lets it resolve
        // them.
        navController.setRootFragments(bottomMenuViewModel.getBottomBarFragments(getKoin(), menu, this), true)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val index = (0 until menu.size()).firstOrNull { menu.getItem(it) == item } ?: return@setOnItemSelectedListener false
            // The item's position, for example 2 for the third item, goes to the view model, whose
            // Boolean tells the view whether to show that item as selected; an item not found in
            // the menu returns false.
            bottomMenuViewModel.onItemClicked(index, navController, menu)
        }
        bottomMenuViewModel.showLoginDialog.observeEvent(this) {
            // The login screen is made from the authentication feature's main class through its
            // no-argument constructor and opened as a NavigationFragment.
            Feature.Authentication.getMainClass(this).java.newInstance().let { login ->
                LoginNavigationAction(this, login as NavigationFragment).invoke()
            }
        }
        // Collects for as long as lifecycleScope lives and updates the badge of the traffic-info
        // menu item; nothing happens while that item, its target or its navigation id is null.
        lifecycleScope.launch {
            viewModel.disruptionCounter.collect { count ->
                viewModel.trafficInfoMenuItem?.target?.navigationId?.let {
                    when (count) {
                        is NotificationState.Number -> navController.setBottomBarNotification(it, count.value)
                        NotificationState.Dot -> navController.setBottomBarNotification(it)
                        NotificationState.Hidden -> navController.removeBottomBarNotification(it)
                    }
                }
            }
        }
    }

    private fun initPrimaryAction() {
        binding.primaryBottomBarButton.setOnClickListener {
            // The tap is tracked before the hub opens.
            rocketHubViewModel.sdkTagManager.track(PrimaryActionTrack)
            // The hub opens in the bottom sheet, not on the NavController.
            displayInBottomSheet(RocketHubFragment())
        }
        rocketHubViewModel.closePrimaryActionViewEvent.observeEvent(this) { close() }
        rocketHubViewModel.openFragmentEvent.observeEvent(this) { (fragment, args) ->
            close()
            // The sheet closes first, so the pushed screen shows on the main stack in the open.
            navController.pushFragment(fragment, args)
        }
        rocketHubViewModel.goToAroundMeEvent.observeEvent(this) { category ->
            close()
            // The around-me navigation suspends, so it runs in lifecycleScope after the sheet is
            // closed.
            lifecycleScope.launch { ProximityCategoryCoroutine(this@MainCalbeRio, category).invoke() }
        }
    }

    private fun initBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer).apply {
            isHideable = true
            // With no collapsed state the sheet is only expanded or hidden, and it starts hidden.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(BottomSheetStateCallback(this, this@MainCalbeRio))
        }
        // A tap on the dimmed background closes the sheet.
        binding.bg.setOnClickListener { close() }
        binding.bottomSheetBack.setOnClickListener {
            // back() returns null when the sheet's stack has nothing to go back to; the sheet is
            // then closed.
            if (bottomSheetNavigation.back() == null) close()
        }
    }

    /**
     * Runs once the start flow's last screen is gone: loads the network, then follows the link or the notification
     * that opened the app.
     */
    private fun onStartFlowDone() {
        // Launched, so the calls below do not wait for the network set-up to end.
        lifecycleScope.launch { viewModel.configureAppStart(this@MainCalbeRio) }
        viewModel.reloadThingsThatNeedToBeFresh(this)
        viewModel.updateTokenToServer(this)
        viewModel.initWootricSDK(this)
        // The view model returns an around-me screen only when it wants it shown; it is pushed on
        // the main stack.
        viewModel.showAroundMeAccessibleIfNeeded(this)?.let { navController.pushFragment(it) }
        viewModel.checkLaunchNews()
        fcmConfig.fetchRemoteConfigOnce(this)
        // One immediate fetch, then a repeating one.
        fcmConfig.fetchRemoteConfigLoop(this)
        // Reads the activity's current intent, which onNewIntent keeps updated.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the current intent, so that one arriving during the start flow is still handled
        // when onStartFlowDone reads it.
        setIntent(intent)
        batchSdk?.onNewIntent(this, intent)
        // A tag read while the app is in front (its foreground dispatch) goes to the screen shown.
        nfcFeature?.listenTag(intent, listOf(navController.getCurrentFragment()))
        // Before the flow is done the intent only waits; onStartFlowDone handles it later.
        if (viewModel.isStartFlowDone) handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Tag discovery is on only between onResume and onPause.
        nfcFeature?.enableTagDiscover(this)
    }

    override fun onPause() {
        nfcFeature?.disableTagDiscover(this)
        super.onPause()
    }

    private fun handleIntent(intent: Intent) {
        // A notification names the bottom menu's section (its index) to open.
        val section = intent.getIntExtra(EXTRA_FRAGMENT_TYPE, -1)
        val menu = binding.bottomNavigation.menu
        // An index inside the menu selects that item, for example 1 in a four-item menu selects
        // the second; the default -1 or an index at or past the menu's size is ignored.
        if (section in 0 until menu.size()) binding.bottomNavigation.selectedItemId = menu.getItem(section).itemId
        redirectToMaas?.invoke(intent, this, navController)
        // The shortcut handler gets the intent first; only an intent it leaves unhandled and that
        // carries data is checked as a link.
        val handled = appShortcutIntentHandler.attemptHandle(
            intent, lifecycleScope, lifecycleScope, navController, this, this, null, null, null
        )
        if (!handled && intent.data != null) {
            deepLinkingHelper.checkDynamicLink(intent, emptyList(), this)
        }
    }

    private fun onBack() {
        // The sheet comes before the main stack: while it is not hidden, back acts inside it only.
        when {
            bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN -> {
                if (bottomSheetNavigation.back() == null) close()
            }
            // When onBackPressed returns false nothing else happens; otherwise popBack is tried,
            // and the activity finishes only when that returns false as well.
            !navController.onBackPressed() -> Unit
            navController.popBack() -> Unit
            else -> finish()
        }
    }

    /**
     * Gives other code the same NavController the activity drives.
     */
    fun findNavController(): NavController = navController

    // NavListener

    override fun fragmentResumed(fragment: Fragment, enableAnimations: Boolean) {
        (fragment as? NavigationInteractions)?.let { navController.setInteractions(it, enableAnimations) }
    }

    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>) {
        // The screen's option replaces the one of the same class.
        navController.setInteraction(option, clazz, true)
    }

    override fun onRemoteConfigNeeded(fragment: NavigationFragment) {
        // A screen that needs remote config gets it fetched for it.
        fcmConfig.fetchRemoteConfig(fragment)
    }

    // BottomSheetFlowListener

    override fun addToCurrentFlow(frags: Fragment) {
        bottomSheetNavigation.addToCurrentFlow(frags)
        // Each way of filling the sheet ends by expanding it, so a hidden sheet always opens.
        expandBottomSheet()
    }

    override fun displayInBottomSheet(frag: Fragment) {
        bottomSheetNavigation.forward(frag)
        expandBottomSheet()
    }

    override fun startFlow(frags: List<Fragment>) {
        bottomSheetNavigation.startFlow(frags)
        expandBottomSheet()
    }

    override fun close() {
        // BottomSheetStateCallback fades the background out once the sheet is hidden.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun displayFeatureFragmentInBottomSheet(fragment: String, arguments: Bundle) {
        // The fragment is made from its class name with the no-argument constructor, then given
        // the arguments.
        displayInBottomSheet(getRawFragmentWithName(fragment).newInstance().apply { this.arguments = arguments })
    }

    private fun expandBottomSheet() {
        // The keyboard is hidden before the sheet covers the screen.
        KeyboardTools.hideKeyboard(this)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // DeepLinkingHelper.OnDeepLinkParsed

    override fun navigateTo(fragment: NavigationFragment) = navController.pushFragment(fragment)

    override fun onTripCreated(dialog: ProgressDialog?, tripParameter: TripParameter) {
        // The dialog is dismissed before moving on, when there is one.
        dialog?.dismiss()
        // The roadmap reads the journey request that the link gave from Contents.
        Contents.get().tripParameters = tripParameter
        // The roadmap opens through its class name, as a feature fragment.
        navigateToFeatureFragment(navController, "com.is.android.views.roadmapv2.RoadMapFragment")
    }

    override fun onResetPasswordRequested(email: String?, token: String?) {
        // The link's email and token reach the reset screen as arguments; either may be null.
        navController.pushFragment(
            PasswordResetFragment(),
            bundleOf(PasswordResetFragment.PASSWORD_REQUEST_EMAIL to email, PasswordResetFragment.PASSWORD_REQUEST_TOKEN to token)
        )
    }

    override fun onJourneyCreated(journey: Journey?) {
        // A ridesharing journey is only logged; no screen opens.
        Timber.d("Ridesharing journey from a link: ${journey?.id}")
    }

    /**
     * Guiding is started by the view model's startGuiding event, which onCreate observes.
     */
    override fun onGuidingArgsCreated() = viewModel.onGuidingArgsCreated()

    override fun onCompletePayment() {
        // The payment confirmation screen opens through its class name.
        navigateToFeatureFragment(navController, "com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment")
    }

    override fun hasDeepLinkInfo(hasDeeplinkInfo: Boolean) {
        // Only logged.
        Timber.d("Link info: $hasDeeplinkInfo")
    }

    companion object {
        /**
         * Key of the Int extra that handleIntent reads as a bottom menu index.
         */
        const val EXTRA_FRAGMENT_TYPE = "MainCalbeRio.fragment.type"

        /** Removes the dimmed background once the bottom sheet is hidden. */
        @JvmStatic
        fun hideBackground(activity: MainCalbeRio) {
            // Gone rather than invisible, so the background no longer takes taps.
            activity.binding.bg.visibility = View.GONE
        }

        /** Tints the screen behind the bottom sheet while it opens. */
        @JvmStatic
        fun animateFrameBackground(activity: MainCalbeRio, animator: ValueAnimator) {
            // The animator must give Int values, as colours, since animatedValue is cast to Int.
            activity.binding.frameContainer.setBackgroundColor(animator.animatedValue as Int)
        }
    }
}
