/*
 * A navigation fragment that reads a disruption and an optional line from its arguments and shows
 * the disruption through LineDisruptionLayout, or a gone message when the disruption is absent.
 * newInstance packs both into the bundle and showFragment pushes the fragment on the activity's
 * nav controller. The binding exists only between onCreateView and onDestroyView.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.line.Line
import com.`is`.android.databinding.DisruptionDetailFragmentBinding
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.MainCalbeRio
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The detail of one disruption, opened from a board or a line; the toolbar names the line it was
 * opened from, if any.
 */
class DisruptionDetailFragment : NavigationFragment() {

    private var binding: DisruptionDetailFragmentBinding? = null

    /**
     * Both getters reread the bundle on each access, so they yield null when the fragment was
     * built without newInstance.
     */
    private val rootLine: Line? get() = arguments?.getParcelable(ARG_ROOT_LINE)
    private val disruption: LinesDisruption? get() = arguments?.getParcelable(ARG_DISRUPTION)

    /**
     * Without a line, for example when opened from a board, the title falls back to the generic
     * traffic info string.
     */
    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(title = rootLine?.sname ?: getString(CoreR.string.traffic_info))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DisruptionDetailFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The data comes straight from the arguments, so there is nothing to wait for and the
        // progress view is hidden at once.
        binding.disruptionDetailProgress.visibility = View.GONE
        // Without its disruption (gone since), the screen says so
        val disruption = disruption
        if (disruption == null) {
            binding.lineDisruptionView.visibility = View.GONE
            binding.disruptionGone.visibility = View.VISIBLE
        } else {
            binding.disruptionGone.visibility = View.GONE
            binding.lineDisruptionView.visibility = View.VISIBLE
            // The icon is hidden only when there is no root line and the disruption lists no
            // lines: rootLine null with lines empty gives general true, but rootLine null with two
            // lines keeps the icon.
            binding.lineDisruptionView.bindView(disruption, rootLine == null && disruption.lines.isNullOrEmpty())
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // object outlives it.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ROOT_LINE = "rootLine"
        private const val ARG_DISRUPTION = "disruption"

        fun newInstance(rootLine: Line?, disruption: LinesDisruption): DisruptionDetailFragment =
            DisruptionDetailFragment().apply {
                arguments = bundleOf(ARG_ROOT_LINE to rootLine, ARG_DISRUPTION to disruption)
            }

        fun showFragment(activity: MainCalbeRio, rootLine: Line?, disruption: LinesDisruption) {
            activity.findNavController().navigate(newInstance(rootLine, disruption))
        }
    }
}
