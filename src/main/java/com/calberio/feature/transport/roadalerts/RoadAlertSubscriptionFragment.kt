/*
 * Binds the road alert subscription list, the loading state and the save result of
 * RoadAlertSubscriptionViewModel to this screen. Row clicks go straight to the view model. The
 * floating action button reaches it through the companion's onViewClicked, which asks it to save.
 * The outcome comes back through allowQuitting: success closes the screen, and failure keeps it
 * open with an error toast.
 */
package com.calberio.feature.transport.roadalerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.RoadalertFragmentBinding
import com.calberio.feature.transport.roadalerts.adapter.subscriptionAdapter
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.FABOptions
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Lists the road alert subscriptions; a row click toggles one, the action button saves them. */
class RoadAlertSubscriptionFragment : NavigationFragment() {

    private val viewModel: RoadAlertSubscriptionViewModel by viewModel()

    private var _binding: RoadalertFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RoadalertFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each created view, so it never outlives the list it is set on.
        val adapter = subscriptionAdapter(viewModel::onLocationClicked)
        binding.subscriptionList.adapter = adapter
        viewModel.listItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.allowQuitting.observeEvent(viewLifecycleOwner) { saved ->
            if (saved) {
                Toast.makeText(requireContext(), R.string.roadalerts_save_success, Toast.LENGTH_SHORT).show()
                // The screen closes only after a successful save.
                findNavController().popBack()
            } else {
                Toast.makeText(requireContext(), R.string.roadalerts_error_generic, Toast.LENGTH_SHORT).show()
            }
        }
        // The FAB click is registered again each time the view is created.
        updateNavComponent(FABOptions(clickListener = { onViewClicked(this, it) }), FABOptions::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is not kept past the view's life.
        _binding = null
    }

    companion object {
        /** Saves the subscriptions chosen in the list. */
        @JvmStatic
        fun onViewClicked(fragment: RoadAlertSubscriptionFragment, view: View) {
            fragment.viewModel.onUpdateDone()
        }
    }
}
