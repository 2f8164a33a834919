/*
 * Shows one line with its real-time vehicles. The view model's journeyDestination delivers the
 * lines, and showSelectedLine puts the chosen one in the header. A line chosen in the selector
 * activity or from a picked departure goes through selectLine, which updates the header and asks
 * for vehicles again. Failures from two streams show in errorMessage, and the next successful list
 * hides it. The chosen id survives recreation through the saved state bundle.
 */
package com.`is`.android.views.home.mapline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.instantbase.model.line.Line
import com.`is`.android.databinding.MapLineFragmentBinding
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.views.home.mapline.lineselector.MapLineSelectorActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The map of one line with its real-time vehicles: the line picked in [MapLineSelectorActivity] is
 * shown in the header, and its vehicles are asked again on each resume and on recenter.
 */
class HomeMapLineFragment : Fragment() {

    private val viewModel: HomeMapLineViewModel by viewModel()
    /**
     * Set back to null in onDestroyView. Later uses check for null, so calls after the view is
     * gone change nothing.
     */
    private var binding: MapLineFragmentBinding? = null
    /**
     * Null until a line is shown. After that, showSelectedLine keeps it equal to the shown line's
     * id, so the selector opens with that id.
     */
    private var selectedLineId: String? = null
    /**
     * The last list from journeyDestination. It stays empty until the first list arrives, and a
     * null list is kept as empty.
     */
    private var lines: List<Line> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MapLineFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recenterButton.setOnClickListener(HomeMapLineClickListener(this, 0))
        binding.mlfMapLineSelectorContainer.setOnClickListener(HomeMapLineClickListener(this, 1))
        binding.resultsList.layoutManager = LinearLayoutManager(inflater.context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the saved id wins. On first creation the bundle is null, so the field
        // keeps its current value.
        selectedLineId = savedInstanceState?.getString(MapLineSelectorActivity.INTENT_KEY_SELECTED_LINE_ID) ?: selectedLineId
        viewModel.journeyDestination.observe(viewLifecycleOwner) {
            lines = it.orEmpty()
            binding?.errorMessage?.visibility = View.GONE
            // A new list may no longer hold the chosen line. In that case the first line replaces
            // it.
            showSelectedLine()
        }
        // Both failure streams feed the same error text. An event whose content comes back null is
        // skipped.
        viewModel.failureJourneyDestination.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { showError(it) }
        }
        viewModel.failureDestination.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { showError(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Vehicles are asked for on every resume, including after the selector returns.
        refreshRealTime()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the selector's own result key.
        outState.putString(MapLineSelectorActivity.INTENT_KEY_SELECTED_LINE_ID, selectedLineId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selector or any other request code leaves the current line unchanged.
        if (requestCode == MapLineSelectorActivity.REQUEST_CODE_CHANGE_MAP_LINE && resultCode == Activity.RESULT_OK) {
            selectLine(data?.getStringExtra(MapLineSelectorActivity.INTENT_KEY_SELECTED_LINE_ID))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun refreshRealTime() {
        viewModel.getRealTimeVehiculeJourneys()
    }

    private fun selectLine(lineId: String?) {
        // A result without the extra keeps the current line.
        if (lineId == null) return
        selectedLineId = lineId
        // The header changes at once from the lines already known, before vehicles are asked for
        // again.
        showSelectedLine()
        refreshRealTime()
    }

    private fun showSelectedLine() {
        val binding = binding ?: return
        // Without a choice yet, the first line with real-time vehicles is shown.
        val line = lines.firstOrNull { it.id == selectedLineId } ?: lines.firstOrNull() ?: return
        selectedLineId = line.id
        // Uses the long name, or the short name when the long one is null.
        binding.mlfLineName.text = line.lname ?: line.sname
    }

    private fun showError(error: Pair<Int?, String?>) {
        val binding = binding ?: return
        // A string resource id wins over the raw text. Pair(null, "x") shows x, and Pair(null,
        // null) shows empty text.
        binding.errorMessage.text = error.first?.let { getString(it) } ?: error.second
        binding.errorMessage.visibility = View.VISIBLE
    }

    companion object {

        /**
         * The view is unused. This makes the same request as a resume.
         */
        @JvmStatic
        fun onRecenterClicked(fragment: HomeMapLineFragment, view: View) {
            fragment.refreshRealTime()
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun openLineSelector(fragment: HomeMapLineFragment, view: View) {
            // Sends the current id to the selector. Its answer comes back in onActivityResult
            // under REQUEST_CODE_CHANGE_MAP_LINE.
            fragment.startActivityForResult(
                MapLineSelectorActivity.getIntent(view.context, fragment.selectedLineId),
                MapLineSelectorActivity.REQUEST_CODE_CHANGE_MAP_LINE
            )
        }

        @JvmStatic
        fun onDepartureSelected(fragment: HomeMapLineFragment, nextDepartures: NextDepartures) {
            // A picked departure switches to its line through the same path as the selector's
            // result.
            fragment.selectLine(nextDepartures.lineid)
        }
    }
}
