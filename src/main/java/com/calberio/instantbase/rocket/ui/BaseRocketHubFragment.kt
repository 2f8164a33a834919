/*
 * Base fragment for a rocket hub screen. It shares its view model with other fragments, registers
 * launchers for QR scanning and location permission, and removes its child delegate fragment and
 * the primary action view when its view or attachment ends. Delegates are built lazily but forced
 * in onCreate. Subclasses call registerBackEvent once their view exists. The wentForward flag is
 * cleared on each resume and read on pause to decide whether to restore the status bar color.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan
import com.calberio.instantbase.rocket.RocketView
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.trackbuilder.extras
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Generic over the subclass's view binding; the view model type is fixed to RocketHubViewModel.
 */
@Keep
abstract class BaseRocketHubFragment<T : ViewBinding> :
    CoreFragment<T, RocketHubViewModel>(false),
    RegisterMaasQrCodeScan,
    RegisterLocationPermission {

    /**
     * Tag used for the rocket hub's delegate child fragments.
     */
    companion object {
        const val ROCKET_FRAGMENT_TAG = "RocketHubFragment"
    }

    override val viewModel: RocketHubViewModel by sharedViewModel()

    val rocketHandler: RocketView by inject()

    /**
     * Built from childFragmentManager under ROCKET_FRAGMENT_TAG on first read, so it must not be
     * read before the fragment is attached.
     */
    val rocketDelegates by lazy {
        viewModel.getDelegates(childFragmentManager, ROCKET_FRAGMENT_TAG)
    }

    var adapter: AsyncListDifferDelegationAdapter<RocketHubItem> by autoClearedValue()

    val loading = MutableLiveData(false)

    /**
     * Created as a property initializer, so registration happens during construction, before
     * onCreate. On success it closes the primary action view and then suspends 300 ms; loading is
     * passed as the loader.
     */
    override var maasScanResultLauncher: ActivityResultLauncher<QrCodeData> = registerMaasQrCodeScan(
        this, loader = loading,
        successBlock = {
            viewModel.closePrimaryActionView()
            delay(300)
        }
    )

    override val locationClient: FusedLocationClient by inject()

    /**
     * The three launchers below are also registered at construction time, each with this fragment
     * as owner.
     */
    override var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>> =
        registerLocationPermission(this)

    override var settingsPermissionResultLauncher: ActivityResultLauncher<Intent> =
        registerSettingsPermission(this)

    override var settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerSettingsLocation(this)

    override val locationUsability = MutableStateFlow(Event(false))

    override val locateUser = MutableStateFlow(Event(false))

    // When false, the status bar color is restored on pause
    var wentForward = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property runs getDelegates now, rather than on first use later.
        rocketDelegates // trigger the lazy compute
    }

    fun registerBackEvent() {
        // viewLifecycleOwner throws if there is no view, so call this only between view creation
        // and onDestroyView; each close event pops the hub.
        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    override fun onBackPressed(): Boolean {
        // finish the hub
        findNavController().popBack()
        rocketHandler.removePrimaryActionView(requireContext())
        // Always returns false after popping and removing the primary action view.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the delegates fragment if one is open
        if (viewModel.getDelegates(
                childFragmentManager,
                ROCKET_FRAGMENT_TAG
            ).isNotEmpty()
        ) {
            childFragmentManager.findFragmentByTag(ROCKET_FRAGMENT_TAG)?.also {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Passes false as a second argument, unlike the call in onBackPressed.
        rocketHandler.removePrimaryActionView(requireContext(), false)
    }

    override fun onResume() {
        super.onResume()
        wentForward = false
    }

    override fun onPause() {
        super.onPause()
        // If a forward navigation set wentForward to true before the pause, the color is left as
        // is; otherwise, for example on leaving the app, it is restored.
        if (!wentForward) {
            restoreStatusBarColor(requireActivity())
        }
    }

    /**
     * Tracks a click on a hub item.
     */
    fun tagClickedItem(item: RocketHubItem.Clickable) {
        // With no actions the tag is null: Mixpanel and Xiti receive null, while Batch substitutes
        // an empty string.
        viewModel.sdkTagManager.track(Events.PLUS_MODE.value) {
            mixpanel {
                extras {
                    extra(
                        Events.MODE.value to item.actions.firstOrNull()?.tag
                    )
                }
            }

            batch {
                setTags(
                    listOf(
                        BaseTag(
                            Events.MODE.value,
                            item.actions.firstOrNull()?.tag ?: ""
                        )
                    )
                )
            }

            xiti {
                chapter1 = item.actions.firstOrNull()?.tag
            }
        }
    }
}
