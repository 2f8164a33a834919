/*
 * Shows a dialog with GPX text built from a journey's stops or map points, and lets the user copy
 * or save that text. newInstance packs the journey, stops and points into the arguments bundle,
 * and the lazy properties read them back. onViewCreated builds the text once with GpxHelper, shows
 * it, and gives that same string to both button listeners. onSaveClick writes it to the app's
 * external files directory, under a name built from the journey's endpoints.
 */
package com.`is`.android.views.guiding.gpx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.maps.model.LatLng
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.databinding.GpxExporterFragmentBinding
import com.`is`.android.tools.Tools
import java.io.File

class GpxExporterDialogFragment : DialogFragment() {

    private var binding: GpxExporterFragmentBinding by autoClearedValue()
    /**
     * These are read lazily from the arguments, so their first use must come after newInstance has
     * set the bundle; a missing list falls back to an empty one.
     */
    private val journey: Journey? by lazy { arguments?.getParcelable(EXTRA_JOURNEY) }
    private val stops: ArrayList<Stop> by lazy { arguments?.getParcelableArrayList(EXTRA_STOPS) ?: arrayListOf() }
    private val points: ArrayList<LatLng> by lazy { arguments?.getParcelableArrayList(EXTRA_POINTS) ?: arrayListOf() }
    /**
     * Joins the from and to display names with an underscore, so Paris and Lyon give "Paris_Lyon";
     * it is both the track name and the base of the file name.
     */
    private val gpxName by lazy { "${journey?.from?.displayName}_${journey?.to?.displayName}" }

    companion object {
        private const val EXTRA_JOURNEY = "extra_journey"
        private const val EXTRA_STOPS = "extra_stops"
        private const val EXTRA_POINTS = "extra_points"

        @JvmOverloads
        fun newInstance(
            journey: Journey,
            stops: List<Stop> = emptyList(),
            points: List<LatLng> = emptyList()
        ): GpxExporterDialogFragment {
            val frag = GpxExporterDialogFragment()
            val bundle = Bundle().also {
                it.putParcelable(EXTRA_JOURNEY, journey)
                // Stops are kept only when there are more than two; with two or fewer,
                // onViewCreated finds no stops and falls back to the points.
                if (stops.size > 2)
                    it.putParcelableArrayList(EXTRA_STOPS, ArrayList(stops))
                if (points.isNotEmpty())
                    it.putParcelableArrayList(EXTRA_POINTS, ArrayList(points))
            }
            frag.arguments = bundle
            frag.setStyle(DialogFragment.STYLE_NO_TITLE, androidx.appcompat.R.style.Theme_AppCompat_Dialog_MinWidth)
            return frag
        }
    }

    fun onCopyClick(gpxString: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("gpx", gpxString))
        Tools.toast(activity, "Copied")
    }

    fun onSaveClick(gpxString: String) {
        val name = "GPX_${gpxName.replace(File.separatorChar, '_')}.gpx"
        // The name comes from display names, with path separators replaced so the file stays in
        // this directory.
        val file = File(requireContext().getExternalFilesDir(null), name)
        // createNewFile runs only for a missing file; bufferedWriter truncates an existing one, so
        // saving the same journey twice overwrites the earlier export.
        if (!file.exists()) file.createNewFile()
        file.bufferedWriter().use { out ->
            out.write(gpxString)
        }
        Tools.toast(activity, "File saved in:${file.absolutePath}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GpxExporterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle("GPX Exporter")
        // Stops take priority over points; when both are empty, the dialog shows empty text and
        // the buttons get the empty string.
        val gpxString = when {
            stops.isNotEmpty() -> GpxHelper.Companion.getGpxAsString(gpxName, stops)
            points.isNotEmpty() -> GpxHelper.Companion.getPointsGpxAsString(gpxName, points.map { it.latitude to it.longitude })
            else -> ""
        }
        binding.gpxText.setText(gpxString)

        // Both listeners get the string built here, with 0 for the copy button and 1 for the save
        // button.
        binding.gpxCopyBT.setOnClickListener(GpxExporterClickListener(this, gpxString, 0))
        binding.gpxSaveBT.setOnClickListener(GpxExporterClickListener(this, gpxString, 1))
    }
}
