/*
 * Shows an accessible list of nearby stop areas with their next departures, driven by the view
 * model's LiveData. onCreateView inflates the binding and onViewCreated creates the adapter and
 * attaches it to the list. registerUI observes three streams: stopAreas feeds the adapter, loading
 * swaps the progress indicator with the list, and emptyArea shows the no-areas message. registerUI
 * reads adapter, so it relies on onViewCreated having assigned it first.
 */
package com.calberio.homearoundme.ui.accessibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.AroundMeAccessibleFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class AroundMeAccessibleFragment :
   CoreFragment<AroundMeAccessibleFragmentBinding, AroundMeAccessibleViewModel>() {

   override val viewModel: AroundMeAccessibleViewModel by viewModel()

   /**
    * Held through autoClearedValue and assigned in onViewCreated; observers must not read it
    * before then.
    */
   private var adapter: AsyncListDifferDelegationAdapter<AroundMeAccessibleItem> by autoClearedValue()

   override fun hasToolbar() =
      ToolbarOptions(title = getString(R.string.around_me_accessible_title))

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      this.binding = com.calberio.homearoundme.databinding.AroundMeAccessibleFragmentBinding.inflate(
         inflater,
         container,
         false
      )
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // A fresh adapter is built for each created view and stored so the stopAreas observer can
      // push items into it.
      adapter = homeAccessibilityAdapter(view.context)
      binding.nextDeparturesList.adapter = adapter
   }

   override fun AroundMeAccessibleViewModel.registerUI() {
      // setItems hands the list to the async differ, which compares it with the previous one using
      // AroundMeAccessibleItemDiff.
      stopAreas.observe(viewLifecycleOwner) { stopAreas ->
         adapter.setItems(stopAreas)
      }

      // Progress and list always take opposite visibility; noAreas is not changed here.
      loading.observe(viewLifecycleOwner) { loading ->
         binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
         binding.nextDeparturesList.visibility = if (loading) View.GONE else View.VISIBLE
      }

      // Hides both progress and list, whatever loading last set, and reveals the no-areas view.
      emptyArea.observeEvent(viewLifecycleOwner) {
         binding.progress.gone()
         binding.nextDeparturesList.gone()
         binding.noAreas.visible()
      }
   }
}
