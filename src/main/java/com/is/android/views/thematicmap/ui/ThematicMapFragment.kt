/*
 * Shows a map screen whose layout is bound to two view models. Once the view exists, a map
 * fragment obtained from Koin is nested into the map container, and the map view model receives
 * the map when it is ready. Each layer change event from the screen view model updates the map's
 * ground overlay. The traffic alerts button asks the screen view model whether subscriptions may
 * open; the answer event then either navigates there or shows a login prompt.
 */
package com.`is`.android.views.thematicmap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature
import com.calberio.design.tools.alert
import com.calberio.design.tools.messageResource
import com.calberio.design.tools.titleResource
import com.calberio.feature.transport.R
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionFragment
import com.calberio.maps.SupportMapFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.databinding.ThematicMapFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class ThematicMapFragment : NavigationFragment() {

  private lateinit var binding: ThematicMapFragmentBinding

  private val viewModel: ThematicMapViewModel by viewModel()
  private val mapViewModel: ThematicGoogleMapViewModel by viewModel()

  init {
    navigationEventsEnabled = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ThematicMapFragmentBinding
    .inflate(inflater, container, false)
    .also { binding = it }
    .apply {
      viewModel = this@ThematicMapFragment.viewModel
      mapViewModel = this@ThematicMapFragment.mapViewModel
      // Without a lifecycle owner, live values bound in the layout would not refresh on screen.
      lifecycleOwner = this@ThematicMapFragment
    }
    .root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Map
    NestedFragmentBuilder(childFragmentManager, false).apply {
      val id = com.`is`.android.R.id.map
      val fragment: Fragment = get(named("SupportMapFragmentStringQualifier"))
      fragment(fragment, id).apply {
        // The cast throws if the Koin binding under that qualifier is not a SupportMapFragment.
        this as SupportMapFragment
        getMapAsync(mapViewModel)
      }
    }.build()

    // Map
    viewModel.layerChangedAction.observeEvent(viewLifecycleOwner, mapViewModel::updateMapGroundOverlay)


//     Road alerts subscription Navigation
      viewModel.navigateToSubscriptionsAllowed.observeEvent(viewLifecycleOwner){
        // True opens the subscription screen; false offers a login dialog instead.
        if(it) {
          findNavController().navigate(RoadAlertSubscriptionFragment::class)
        }
        else{
          activity?.alert(null) {
            titleResource = R.string.roadalerts_title
            messageResource = R.string.roadalerts_login_redirect_message
            positiveButton(R.string.roadalerts_login_action) {
              // Sends the user to the authentication feature's main screen.
              findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
            }
            negativeButton(com.calberio.core.R.string.close) { }
          }?.show()
        }
      }
    // The button is hidden when the resource flag disables subscriptions, though its click
    // listener is still attached.
    binding.mapTrafficAlerts.isVisible = resources.getBoolean(R.bool.enable_road_alerts_subscriptions)
    binding.mapTrafficAlerts.setOnClickListener { onTrafficAlertsClick(this, it) }

  }

  companion object {
    @JvmStatic
    fun onTrafficAlertsClick(fragment: ThematicMapFragment, view: View) {
      fragment.viewModel.onNavigateToSubscriptions()
    }
  }

}
