/*
 * Shows one board of transit disruptions that switches between a current list and a future list,
 * each kept in its own adapter built from the same item delegates. The view model is created with
 * the type string that newInstance stores in the arguments. It loads data when the activity is
 * created and again on pull-to-refresh or the refresh button. registerUI turns the view model's
 * observables into adapter contents and into the visibility of the list, error image, message and
 * refresh button. Line taps open the line detail directly, while subnetwork taps go through the
 * view model and come back as a navigation event.
 */
package com.`is`.android.views.disruptions.boards

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.R
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.EventObserver
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.databinding.DisruptionsBoardsFragmentBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesBusDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesBusSearchAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesFavLineDisruptionsAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesErrorAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesFlowAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 *
 * Fragment for both future and current disruptions
 */
class DisruptionsBoardsFragment : CoreDataFragment<DisruptionsBoardsFragmentBinding, DisruptionsBoardsViewModel>(
  layoutRes = com.`is`.android.R.layout.disruptions_boards_fragment,
  hasBottomBar = true,
  titleRes = R.string.bottom_bar_item_info_traffic
),
  DisruptionsStatesLinesFlowAdapterDelegate.OnLineClickListener,
  DisruptionsStatesSubNetworkDisruptionAdapterDelegate.OnSubNetworkClickListener {

  /**
   * Holds the current list across mode switches; items null means an error cleared it, an empty
   * list means it loaded with nothing to show.
   */
  private lateinit var currentsAdapter: DisruptionsStatesAdapter
  private lateinit var futuresAdapter: DisruptionsStatesAdapter

  init {
    // A page of the traffic tabs: the tabs' screen sets the bars (its tab strip), as the other tab pages leave it to.
    navigationEventsEnabled = false
  }

  /**
   * The view model receives the string that newInstance put under INTENT_TYPE; requireArguments
   * throws if the fragment was built without arguments.
   */
  override val viewModel: DisruptionsBoardsViewModel by viewModel {
    parametersOf(requireArguments().getString(INTENT_TYPE))
  }

  /**
   * The delegates pick a row layout for each item type in the list; the adapter starts with an
   * empty mutable list, so its items are non-null until onError sets them to null.
   */
  private fun createBoardAdapter(activity: FragmentActivity) = DisruptionsStatesAdapter(
    AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>().apply {
      addDelegate(DisruptionsStatesSubNetworkSectionAdapterDelegate(activity))
      addDelegate(DisruptionsStatesSubNetworkDisruptionAdapterDelegate(activity, this@DisruptionsBoardsFragment))
      addDelegate(DisruptionsStatesLinesErrorAdapterDelegate(layoutInflater))
      addDelegate(DisruptionsStatesBusDisruptionAdapterDelegate(activity))
      // Runs when the bus search row is tapped: it tracks a Xiti event and a Batch event, then
      // navigates to the bus search fragment by its class name.
      addDelegate(DisruptionsStatesBusSearchAdapterDelegate(layoutInflater) {
        viewModel.sdkTagManager.track {
          xiti(XitiEvents.BUS.value) {
            type = XitiEvents.TYPE_EVENT.value
            chapter1 = XitiChapters.TRAFIC_INFO_PREFIX.value
            chapter2 = XitiChapters.RESEARCH.value
          }
          batch(BatchEvents.IT_RESEARCH_BUS)
        }
        findNavController().navigateToFeatureFragment("com.app.idfm.disruptions.ui.DisruptionsBusSearchFragment")
      })
      addDelegate(DisruptionsStatesSectionAdapterDelegate(layoutInflater))
      addDelegate(DisruptionsStatesLinesFlowAdapterDelegate(layoutInflater, this@DisruptionsBoardsFragment))
      addDelegate(DisruptionsStatesFavLineDisruptionsAdapterDelegate(activity))
    },
    mutableListOf()
  )

  /**
   * Loads once here; later reloads come only from the refresh layout and the refresh button wired
   * in onViewCreated.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.getDisruptions()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // get current activity for delegates
    activity?.let { activity ->
      currentsAdapter = createBoardAdapter(activity)
      futuresAdapter = createBoardAdapter(activity)
    }
    // Attaches the adapter for the mode already stored in the view model and re-applies that mode,
    // passing index 0 with the current tab view or 1 with the future tab view.
    when (viewModel.currentDisruptionsMode) {
      DisruptionsMode.CURRENT -> {
        binding.recyclerView.adapter = currentsAdapter
        viewModel.changeDisruptionsMode(0, binding.current)
      }
      DisruptionsMode.FUTURE -> {
        binding.recyclerView.adapter = futuresAdapter
        viewModel.changeDisruptionsMode(1, binding.future)
      }
    }
    // Converts 8 dp to pixels and adds that gap between rows.
    binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(view.context.dp2px(8)))
    binding.refreshLayout.setOnRefreshListener { viewModel.getDisruptions() }
    binding.refreshButton.setOnClickListener { viewModel.getDisruptions() }
    // Tags the page with the "now" chapter each time the view is created, whichever mode is shown.
    viewModel.sdkTagManager.track(XitiEvents.TRAFIC_INFO_WELCOME_NOW.value) {
      xiti {
        type = XitiEvents.TYPE_PAGE.value
        chapter1 = XitiChapters.TRAFIC_INFO.value
        chapter2 = XitiChapters.NOW.value
      }
    }
  }

  /**
   * The list observers fill both adapters whatever mode is active, so a later switch in
   * selectedMode can decide what to show from the cached items without reloading.
   */
  override fun DisruptionsBoardsViewModel.registerUI() {
    selectedMode.observe(viewLifecycleOwner, EventObserver { mode ->
      val concreteAdapter = when (mode) {
        DisruptionsMode.CURRENT -> {
          currentsAdapter
        }
        DisruptionsMode.FUTURE -> {
          futuresAdapter
        }
      }
      // Visibility is decided from the items already cached in the chosen adapter. A loaded empty
      // list shows the empty message, and a cleared adapter brings back the error views.
      if (concreteAdapter.items?.isNotEmpty() == true) {
        binding.recyclerView.visible()
        binding.errorImage.gone()
        binding.errorTextView.gone()
        binding.refreshButton.gone()
      } else if (concreteAdapter.items != null) {
        displayEmptyView(
          if (mode == DisruptionsMode.CURRENT) R.string.no_disruption_present else R.string.no_disruption_future
        )
      } else {
        binding.errorImage.visible()
        binding.errorTextView.visible()
        binding.refreshButton.visible()
      }
      // The chosen adapter is attached only after visibility is settled, so the list swaps to the
      // other mode's cached rows.
      binding.recyclerView.adapter = concreteAdapter
    })
    // The list is always stored, but views change only while the current mode is shown. For
    // example, an empty list arriving while futures are displayed leaves the screen alone, and
    // switching to current later shows no_disruption_present through selectedMode.
    currentsList.observe(viewLifecycleOwner, {
      currentsAdapter.items = it
      currentsAdapter.notifyDataSetChanged()
      when (currentDisruptionsMode) {
        DisruptionsMode.CURRENT -> {
          if (it.isEmpty()) {
            displayEmptyView(R.string.no_disruption_present)
          } else {
            binding.recyclerView.visible()
          }
        }
        else -> {}
      }
    })
    // Mirrors the currents observer: futures are always cached, and views are touched only in
    // future mode.
    futuresList.observe(viewLifecycleOwner, {
      futuresAdapter.items = it
      futuresAdapter.notifyDataSetChanged()
      when (currentDisruptionsMode) {
        DisruptionsMode.FUTURE -> {
          if (it.isEmpty()) {
            displayEmptyView(R.string.no_disruption_future)
          } else {
            binding.recyclerView.visible()
          }
        }
        else -> {}
      }
    })
    // Both adapters are cleared, so switching mode after an error falls into the last branch of
    // the selectedMode observer and keeps the error views shown.
    onError.observe(viewLifecycleOwner, EventObserver {
      currentsAdapter.items = null
      futuresAdapter.items = null
      // The error pair carries a drawable resource id first and a text object second, which is
      // resolved with the context.
      binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), it.first))
      binding.errorTextView.text = it.second.getString(requireContext())
      binding.recyclerView.gone()
      binding.errorImage.visible()
      binding.errorTextView.visible()
      binding.refreshButton.visible()
    })
    // Drives the refresh spinner. Error views are hidden when loading starts and are not restored
    // when it ends; the list or error observers decide what shows next.
    onLoading.observe(viewLifecycleOwner, {
      binding.refreshLayout.isRefreshing = it
      if (it) {
        binding.errorImage.gone()
        binding.errorTextView.gone()
        binding.refreshButton.gone()
      }
    })
    // The pair's second value is passed before its first, together with whether the current mode
    // is active; nothing opens if the fragment has no context.
    goToSubnetworkDisruptions.observe(viewLifecycleOwner, EventObserver {
      context?.let { context ->
        DisruptionsV2Activity.launchActivity(context, currentDisruptionsMode == DisruptionsMode.CURRENT, it.second, it.first)
      }
    })
  }

  /**
   * The empty state reuses errorTextView for its message and hides the image, the list and the
   * refresh button.
   */
  private fun displayEmptyView(@StringRes messageRes: Int) {
    binding.recyclerView.gone()
    binding.errorImage.gone()
    binding.errorTextView.text = getString(messageRes)
    binding.errorTextView.visible()
    binding.refreshButton.gone()
  }

  /**
   * Opens the line detail with null and 2 as fixed arguments and with whether the current mode is
   * shown, then tags the tapped line.
   */
  override fun onBoardLineClicked(line: Line) {
    LineDetailTabFragment.showFragment(
      activity as MainCalbeRio, line, null, 2, viewModel.currentDisruptionsMode == DisruptionsMode.CURRENT
    )
    tagLine(line)
  }

  /**
   * The view model handles the click and answers through goToSubnetworkDisruptions, which
   * registerUI turns into the activity launch.
   */
  override fun onSubNetworkClicked(subNetworkId: String) {
    viewModel.onSubNetworkClicked(subNetworkId)
  }

  /**
   * Sends a Mixpanel traffic event with the line's sname and mode as extras.
   */
  private fun tagLine(line: Line) {
    viewModel.sdkTagManager.track {
      mixpanel(Events.TRAFIC.value) {
        extras {
          extra(Events.LINE.value to line.sname)
          extra(Events.LINE_CATEGORIE.value to line.mode)
        }
      }
    }
  }

  companion object {
    const val INTENT_TYPE = "type"

    /**
     * The type is stored by its toString value, which is the string the view model receives
     * through parametersOf.
     */
    fun newInstance(type: DisruptionsType): Fragment =
      DisruptionsBoardsFragment().apply { arguments = Bundle().apply { putString(INTENT_TYPE, type.toString()) } }
  }
}
