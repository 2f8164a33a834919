/*
 * Runs the guided-navigation screen: it embeds a map child fragment and a steps child fragment,
 * wires the header buttons, and starts guidance only after a chain of gates passes. The chain is
 * initViewModelIfPossible → checkPermissionsAndLocSettings → checkLocPermission, then a
 * position-in-bounds check, then view model init, itinerary loading and binding to GuidingService,
 * whose position updates move the map. Each permission or settings launcher re-enters
 * initViewModelIfPossible on success; on refusal it calls alertGeofenceException, whose dialog
 * pops the screen. The serviceBound flag is shared by the bind step, the ServiceConnection and
 * onStop, and settingsLaunchedCounter caps how often location settings are offered.
 */
package com.`is`.android.views.guiding

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.commonservices.ApiException
import com.calberio.core.R
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.PermissionBehavior
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.core.util.location.explainBackgroundPermission
import com.calberio.core.util.location.explainRationale
import com.calberio.design.tools.alert
import com.calberio.design.ui.paulAlert
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.databinding.GuidingFragmentBinding
import com.`is`.android.sharedextensions.hasNotPermission
import com.`is`.android.sharedextensions.hasPermission
import com.`is`.android.views.guiding.geofencing.GuidingGeofencingHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.geofencing.GuidingService
import com.`is`.android.views.guiding.map.GuidingMapFragment
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.guidingSteps
import com.`is`.android.views.guiding.model.hasBikeGuiding
import com.`is`.android.views.guiding.model.hasKickscooterGuiding
import com.`is`.android.views.guiding.steps.GuidingStepsFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuidingFragment() :
    NavigationFragment(false), NavigationFragment.OnFragmentViewChange {

    private lateinit var binding: GuidingFragmentBinding
    /**
     * Kept so onAlertStepEnding can tell whether its dialog is still on screen and not open a
     * second one.
     */
    private var endingStepDialog: AlertDialog? = null
    private val locationClient: FusedLocationClient by inject()
    private val navigateToJourney: NavigateToTripSearchFragmentUseCase by inject()

    private val viewModel: GuidingViewModel by viewModel()
    internal val bikeGuidingViewModel: BikeGuidingViewModel by viewModel()

    /**
     * Stays null until initMapFragment runs; the service position observer uses a safe call, so
     * positions that arrive before then are dropped.
     */
    internal var mapFragment: GuidingMapFragment? = null

    private var stepsFragment: GuidingStepsFragment? = null

    /**
     * Counts failed location-settings checks for the life of the fragment and is never reset here.
     * The first and second failures launch the settings resolution; the third shows the error
     * dialog instead.
     */
    private var settingsLaunchedCounter = 0

    /**
     * Lazy because locationPermissionResultLauncher is declared further down; deferring creation
     * until first use in checkLocPermission ensures that launcher is already initialized.
     */
    private val request by lazy {
        // Background location is requested together with fine location only on API 29 exactly.
        // From API 30 the system no longer grants it in the same request, so checkLocPermission
        // asks for it separately.
        val permission = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            )
        } else {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        RequestLocation(
            permission,
            R.string.guiding_location_permission_title,
            R.string.guiding_location_foreground_permission_message,
            locationPermissionResultLauncher,
            behaviour = PermissionBehavior.DEFAULT
        )
    }

    private var guidingService: GuidingService? = null
    /**
     * Set both by a successful bindService call and by onServiceConnected, and cleared by onStop
     * and onServiceDisconnected, so unbindService runs only for a live binding.
     */
    private var serviceBound = false

    companion object {
        // The click handlers that GuidingFragmentClickListener forwards to, by its type 0 to 3.
        @JvmStatic
        fun showStopGuidanceDialog(fragment: GuidingFragment, view: View) {
            // Confirming stops both the general and the bike guidance view models, then pops the
            // screen; Cancel only dismisses the dialog.
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.guided_roadmap_close_prompt_title)
                .setPositiveButton(R.string.guiding_roadmap_close_prompt_stop) { _, _ ->
                    fragment.viewModel.onStopGuiding()
                    fragment.bikeGuidingViewModel.stopNavigation()
                    fragment.onBackPressed()
                }.setNegativeButton(R.string.KEY_CANCEL, null)
                .show()
        }

        @JvmStatic
        fun handleBackClick(fragment: GuidingFragment, view: View) {
            fragment.onBackPressed()
        }

        @JvmStatic
        fun handleNewJourneyClick(fragment: GuidingFragment, view: View) {
            fragment.viewModel.onNewJourney(fragment.requireActivity())
        }

        @JvmStatic
        fun handleRocketShortcutClick(fragment: GuidingFragment, view: View) {
            // The analytics event is tracked before navigation, so it is recorded even if
            // navigation fails.
            fragment.viewModel.sdkTagManager.track { mixpanel(Events.GUIDANCE_USE_TICKET.value) }
            fragment.findNavController().navigate(RocketHubFragment())
        }

        const val INTENT_OPTIONS_DEBUG_HIGHLIGHT: String = "intent_options_debug_highlight"
        const val RESET_TAG: String = "reset_tags"

        /**
         * A null highlightGeofences is stored as false, so the extra is always a plain Boolean.
         */
        fun getIntent(context: Context, highlightGeofences: Boolean? = false): Intent {
            return Intent(context, GuidingFragment::class.java).apply {
                putExtra(
                    INTENT_OPTIONS_DEBUG_HIGHLIGHT,
                    highlightGeofences ?: false
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before onViewCreated, because initViews and setStatusBarPadding read the
        // lateinit binding.
        binding = GuidingFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        bikeGuidingViewModel.onSentToBackground()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onMainScreenResumed()
        bikeGuidingViewModel.onBroughtToForeground()
    }

    override fun onStatusBarPaddingSet(heightPx: Int) {
        setStatusBarPadding(heightPx)
    }

    /**
     * Receives the result of the location-settings resolution: RESULT_OK restarts the whole gate
     * chain, any other code shows the error dialog.
     */
    private val settingsLocationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            initViewModelIfPossible()
        } else {
            alertGeofenceException()
        }
    }

    /**
     * Picks the message from the exception. With no exception, or one that is not an ApiException,
     * the default text stays. Status 1000 also keeps the default, 1001 switches to the
     * too-many-geofences text, and any other code shows the permission text only when
     * GuidingGeofencingHelper.checkPermissions fails.
     */
    private fun alertGeofenceException(geofenceException: GuidingManager.GeofenceException? = null) {
        var message = R.string.guiding_geofence_error_unavailable_text

        val exception = geofenceException?.exception
        if (exception is ApiException) {
            when (exception.statusCode) {
                1000 -> {}
                1001 -> message =
                    R.string.guiding_geofence_error_too_many_geofences_text
                else -> {
                    if (!GuidingGeofencingHelper.checkPermissions(requireContext())) {
                        message = R.string.guiding_geofence_permission_text
                    }
                }
            }
        }

        // With no attached activity nothing is shown. The dialog cannot be dismissed, and its only
        // button leaves the screen.
        activity?.alert(null) {
            setTitleResource(R.string.guiding_geofence_error_title)
            setMessageResource(message)

            positiveButton(android.R.string.ok) {
                onBackPressed()
            }

            isCancelable = false
        }?.show()
    }

    override fun onStop() {
        super.onStop()
        // The flag guards against unbinding a connection that was never bound or was already
        // released.
        if (serviceBound) {
            activity?.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first pass through the gate chain; it may open permission or settings dialogs whose
        // launchers call back into it later.
        initViewModelIfPossible()

        viewModel.alertStepEnding.observe(viewLifecycleOwner) {
            it?.let {
                onAlertStepEnding()
            }
        }

        viewModel.notifyGeofenceException.observe(viewLifecycleOwner) {
            it?.let {
                alertGeofenceException(it)
            }
        }

        // The status arrives as a pair, destructured into status and journey.
        bikeGuidingViewModel.guidingStatus.observe(viewLifecycleOwner) { (status, journey) ->
            onBikeGuidingStatus(status, journey)
        }

        viewModel.launchNewJourney.observeEvent(viewLifecycleOwner) { journey ->
            navigateToJourney(findNavController(), journey.first, journey.second)
        }

        viewModel.errorNewJourney.observeEvent(viewLifecycleOwner) { message ->
            context?.let {
                val toast = Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        initViews()
    }

    // region viewmodel
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            serviceBound = true
            // A binder that is not a LocalBinder leaves guidingService null and registers no
            // observer. Old observers are removed before observing, so a reconnect does not move
            // the map twice for each position. The observer is tied to the fragment's lifecycle,
            // not the view's.
            with(service as? GuidingService.LocalBinder) {
                guidingService = this?.service
                this?.service?.currentPosition?.removeObservers(this@GuidingFragment)
                this?.service?.currentPosition?.observe(this@GuidingFragment) { position ->
                    mapFragment?.goToPosition(position)
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            guidingService = null
            serviceBound = false
        }
    }
    // endregion

    // region location

    /**
     * Checks the location permission and, on Android 10 and above, the background location permission.
     */
    private fun checkLocPermission(): Boolean {
        // Without an activity, permission is reported as missing and nothing starts.
        val act = activity ?: return false
        // checkLocationPermission reports whether foreground permission is ready. On API 29 and
        // above, a missing background permission triggers its explanation flow instead, and the
        // result becomes false.
        return act.checkLocationPermission(
            request,
            onCancel = {
                alertGeofenceException()
            }
        ).let { startService ->
            if (startService) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (requireContext().hasNotPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        act.explainBackgroundPermission(
                            locationPermissionResultLauncher,
                            settingsResultLauncher,
                            R.string.guiding_location_background_permission_title,
                            R.string.guiding_location_background_permission_message,
                            onCancel = {
                                alertGeofenceException()
                            }
                        )
                        // The explanation's launchers re-enter initViewModelIfPossible, so this
                        // pass stops here.
                        return@let false
                    }
                }
            }
            startService
        }
    }

    private val settingsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // The comparison with false is true only when a context exists and the permission is
        // missing. A null context falls through to another initialization attempt.
        if (context?.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == false) {
            alertGeofenceException()
        } else {
            initViewModelIfPossible()
        }
    }

    /**
     * Permissions are checked before location settings; successCallback runs only when both pass.
     */
    private fun checkPermissionsAndLocSettings(successCallback: (() -> Unit)? = null) {
        if (!checkLocPermission()) {
            return
        }
        // On failure the callback receives the resolution intent for the settings dialog, and its
        // outcome comes back through settingsLocationResultLauncher.
        locationClient.checkLocationSettings(
            requireActivity(),
            successCallback,
            failureCallback = { pairBackgroundIntent ->
                settingsLaunchedCounter += 1
                if (settingsLaunchedCounter >= 3) {
                    alertGeofenceException()
                    return@checkLocationSettings
                }

                settingsLocationResultLauncher.launch(
                    IntentSenderRequest.Builder(pairBackgroundIntent).build()
                )
            }
        )
    }

    private val locationPermissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { map ->
        if (map.isEmpty() || map.all { it.value }) {
            initViewModelIfPossible()
        } else {
            explainLocation()
        }
    }

    private fun explainLocation() {
        val act = activity ?: return
        // The copy adds settingsResultLauncher so the rationale can send the user to system
        // settings, and the return from there is checked again.
        act.explainRationale(request.copy(settingsLauncher = settingsResultLauncher)) {
            alertGeofenceException()
        }
    }

    // endregion

    private fun initMapFragment() {
        // The null check keeps at most one map child in the container, even if initViews runs
        // again.
        if (mapFragment == null) {
            val builder = NestedFragmentBuilder(childFragmentManager, false)
            mapFragment = builder.fragment(GuidingMapFragment::class, com.`is`.android.R.id.map_fragment_container)
            builder.build()
        }
    }

    private fun initStepsFragment() {
        if (stepsFragment == null) {
            val builder = NestedFragmentBuilder(childFragmentManager, false)
            stepsFragment = builder.fragment(GuidingStepsFragment::class, com.`is`.android.R.id.steps_fragment_container)
            builder.build()
        }
    }

    /**
     * Every launcher callback re-enters here, so the full chain is checked from the start each
     * time. The body below runs only after permissions and location settings both succeed.
     */
    private fun initViewModelIfPossible() {
        checkPermissionsAndLocSettings {

            // A last position outside bounds shows a non-cancelable dialog whose close button
            // leaves the screen. The view model is not initialized and the service is not bound.
            if (!locationClient.isLastPositionInBounds()) {
                context?.paulAlert(
                    { loadingLocation(it) },
                    {
                        title.setText(R.string.location_disclosure_title)
                        body.text = requireContext().getString(R.string.position_not_in_bounds)
                    }
                ) {
                    negativeButton(R.string.close) {
                        onBackPressed()
                    }
                    isCancelable = false
                }?.show()
                return@checkPermissionsAndLocSettings
            }

            // Initialization happens only after every gate above has passed.
            viewModel.init()

            viewModel.guidingRoadMapArgs.observe(viewLifecycleOwner) {
                it?.let { journey ->
                    if (journey.journey.hasBikeGuiding(requireContext()) || journey.journey.hasKickscooterGuiding(
                            requireContext()
                        )
                    ) {
                        // Only bike or kick-scooter journeys load a bike guidance itinerary; other
                        // journeys are ignored here.
                        bikeGuidingViewModel.loadBikeGuidanceItinerary(journey)
                    }
                }
            }

            // BIND_AUTO_CREATE creates the service if needed; serviceBound becomes true once
            // bindService succeeds, and onStop unbinds using that flag.
            val intent: Intent = Intent(requireContext(), GuidingService::class.java)
            // A true result from bindService means the binding was accepted, so the flag is set at
            // once rather than waiting for onServiceConnected.
            if (activity?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE) == true) {
                serviceBound = true
            }

        }
    }

    private fun initViews() {
        // The number passed to GuidingFragmentClickListener selects the handler: 0 stop, 1 back, 2
        // new journey, 3 rocket shortcut.
        binding.stopGuidance.setOnClickListener(GuidingFragmentClickListener(this, 0))

        binding.back.setOnClickListener(GuidingFragmentClickListener(this, 1))

        binding.newJourney.setOnClickListener(GuidingFragmentClickListener(this, 2))

        // A missing context counts as false, so the shortcut keeps its layout visibility and gets
        // no listener.
        val hasRocketShortcut =
            context?.resources?.getBoolean(com.`is`.android.R.bool.has_guiding_rocket_shortcut) ?: false
        if (hasRocketShortcut) {
            binding.rocketShortcut.visibility = View.VISIBLE
            binding.rocketShortcut.setOnClickListener(GuidingFragmentClickListener(this, 3))
        }

        initMapFragment()

        initStepsFragment()
    }

    override fun onBackPressed(): Boolean {
        // Pops this screen from the navigation stack and returns false.
        findNavController().popBack()
        return false
    }

    private fun onAlertStepEnding() {
        // The check is true both when no dialog exists yet and when the last one was dismissed.
        // The text-to-speech notice below still fires on every alert, even while a dialog is
        // showing.
        if (endingStepDialog?.isShowing != true) {
            endingStepDialog = MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.guiding_ending_step_notif_text)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        viewModel.notifyStepEndingTTS()
    }

    private fun onBikeGuidingStatus(
        status: NavigationStatus?,
        guidingJourney: GuidingJourney?,
    ) {
        // Every status update carrying a journey is posted to the steps adapter, whatever the
        // status.
        guidingJourney?.let {
            viewModel.updateStepsAdapter.postValue(it)
        }
        guidingJourney?.journey?.let { journey ->
            if (journey.journeyType == 2) {
                if (status == NavigationStatus.IN_PROGRESS) {
                    if (bikeGuidingViewModel.isGuidanceInBikeSection() == true) {
                        // Picks the first SharedBike step. For steps [walk, SharedBike, walk], the
                        // index is 1. With no such step, indexOfFirst returns -1 and the selection
                        // is left alone.
                        val index = journey.guidingSteps.indexOfFirst {
                            it is GuidingStep.ExtendedInfo.Bike.SharedBike
                        }
                        if (index > -1) {
                            viewModel.selectCurrentStepIndex(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the height of the status bar background view to the reported inset. If its layout
     * params are not ConstraintLayout params, nothing changes.
     */
    private fun setStatusBarPadding(heightPx: Int) {
        val fakeStatusBar = binding.statusBarBackground
        with(fakeStatusBar.layoutParams as? ConstraintLayout.LayoutParams) {
            if (this != null) {
                height = heightPx
                fakeStatusBar.requestLayout()
            }
        }
    }
}
