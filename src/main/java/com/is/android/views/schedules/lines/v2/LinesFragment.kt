/*
 * Lists the lines of a network in one list driven by LinesPresenter. onViewCreated builds the
 * adapter from six row delegates, attaches the presenter and loads, and the ILinesView methods
 * below replace the list's rows. The arguments set the modes, the context given to the presenter
 * and whether the search box shows; a locality id, when present, asks for that locality's lines
 * instead. Typed text goes to the presenter's filter, the error row's click loads again, and a
 * line row's click goes through onLineItemClick.
 */
package com.`is`.android.views.schedules.lines.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.databinding.SchedulesLinesFragmentBinding
import com.`is`.android.domain.qrcode.QRCodeManager
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleEmptySearchDelegate
import com.`is`.android.views.schedules.base.ScheduleErrorDelegate
import com.`is`.android.views.schedules.base.ScheduleLoadingDelegate
import com.`is`.android.views.schedules.base.ScheduleSearchDelegate
import com.`is`.android.views.schedules.base.ScheduleTitleSectionDelegate
import com.`is`.android.views.schedules.base.SchedulesErrorClickListener
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The lines of the network for the modes of its tab (or of a locality), searchable by name; a line
 * opens its detail.
 */
class LinesFragment : NavigationFragment(false), SearchView.OnQueryTextListener, ILinesView,
    SchedulesItemClickReceiver, SchedulesErrorClickListener {

    private var binding: SchedulesLinesFragmentBinding? = null
    /**
     * Set in onViewCreated; the ILinesView methods and the query listener need it, so they must
     * not run before then.
     */
    private lateinit var adapter: LinesAdapter<IScheduleAdapterItem>
    private lateinit var presenter: LinesPresenter

    private var contextType: String? = null
    private var localityId: String? = null
    private var searchEnabled = false

    /**
     * The modes this tab lists.
     */
    @get:JvmName("selectedModesValue")
    var selectedModes: List<Modes> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            contextType = args.getString(ARG_TAB_CONTEXT)
            localityId = args.getString(ARG_LOCALITY_ID)
            searchEnabled = args.getBoolean(ARG_SEARCH_MODE_ENABLED, false)
            // Names for which fromEnumNullable gives null are dropped; a missing list gives no
            // modes.
            selectedModes = args.getStringArrayList(ARG_MODES).orEmpty().mapNotNull { Modes.fromEnumNullable(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SchedulesLinesFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // ItemClickListener is given this fragment, which resolves a clicked row to its line
        // through getLineFromAdapter.
        val delegates = AdapterDelegatesManager<List<IScheduleAdapterItem>>()
            .addDelegate(LinesDelegate(ItemClickListener(this, requireActivity() as MainCalbeRio, 0)))
            .addDelegate(ScheduleTitleSectionDelegate())
            .addDelegate(ScheduleErrorDelegate(this))
            .addDelegate(ScheduleLoadingDelegate())
            .addDelegate(ScheduleSearchDelegate(CoreR.string.schedules_line_search_text, R.drawable.ic_directions_bus_black_24dp))
            .addDelegate(ScheduleEmptySearchDelegate(CoreR.string.schedules_line_empty_search_text, R.drawable.ic_directions_bus_black_24dp))
        adapter = LinesAdapter(delegates, this)
        binding.recycleViewLines.layoutManager = LinearLayoutManager(view.context)
        binding.recycleViewLines.adapter = adapter

        // Without search mode the box is hidden, yet the query listener is still set.
        binding.searchContainer.visibility = if (searchEnabled) View.VISIBLE else View.GONE
        binding.searchView2.setOnQueryTextListener(this)

        // The presenter is attached before load, since load calls it straight away.
        presenter = LinesPresenter(contextType, searchEnabled)
        presenter.attachView(this)
        load()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        // A locality id asks for that locality's lines; without one, the lines of the tab's modes
        // are filtered.
        localityId?.let { presenter.getLinesFromLocalityAPI(it) } ?: presenter.filterLinesByMode(selectedModes)
    }

    override fun getSelectedModes(): List<Modes> = selectedModes

    private fun show(items: List<IScheduleAdapterItem>) {
        // Each state shown through here is a single row that replaces every other row, line rows
        // included.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() = show(listOf(LinesAdapterItem(ScheduleLoadingDelegate.TYPE_LOADING)))

    override fun showEmptySearch() = show(listOf(LinesAdapterItem(ScheduleSearchDelegate.TYPE_SEARCH)))

    override fun showEmptySearchResults() = show(listOf(LinesAdapterItem(ScheduleEmptySearchDelegate.TYPE_EMPTY_SEARCH)))

    /**
     * A plain ScheduleAdapterItem is used because ScheduleErrorDelegate only takes that class.
     */
    override fun showError(errorImageRes: Int?, errorTextRes: Int?) =
        show(listOf(ScheduleAdapterItem(ScheduleErrorDelegate.TYPE_ERROR, null, null, errorImageRes, errorTextRes)))

    override fun showLines(lines: List<Line>) {
        // Line rows go through the adapter's setLines rather than show; each row of type 1 carries
        // its line and that line's disruptions.
        adapter.setLines(lines.map { LinesAdapterItem(TYPE_LINE, it, it.disruptions) })
        adapter.notifyDataSetChanged()
    }

    /**
     * The list already follows each keystroke through onQueryTextChange; returning false leaves
     * SearchView to its default handling of the submit.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        // Every change, an empty text included, is passed to the presenter's filter.
        presenter.filter(newText)
        return false
    }

    /**
     * Retrying repeats the first load, with the same locality or modes.
     */
    override fun onRefreshErrorClicked() = load()

    override fun getLineFromAdapter(view: View): Line? {
        // Finds the row that holds the clicked view; a view that is not inside the list gives
        // null.
        val holder = binding?.recycleViewLines?.findContainingViewHolder(view) ?: return null
        // Rows that are not LinesAdapterItem, such as the error row, give null.
        return (adapter.getItem(holder.adapterPosition) as? LinesAdapterItem)?.line
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = activity
        // Only a successful scan answering this fragment's request, while inside MainCalbeRio and
        // with data, is acted on; the scanned code is read from the BARCODE_OBJECT extra.
        if (requestCode == QR_CODE_REQUEST && resultCode == Activity.RESULT_OK && activity is MainCalbeRio && data != null) {
            QRCodeManager(activity).getQRCodeAction(data.getStringExtra("BARCODE_OBJECT"))
        }
    }

    companion object {
        const val ARG_TAB_CONTEXT = "tab_context"
        const val ARG_LOCALITY_ID = "locality_id"
        const val ARG_SEARCH_MODE_ENABLED = "search_mode_enabled"
        const val ARG_MODES = "modes"
        private const val TYPE_LINE = 1
        private const val QR_CODE_REQUEST = 3001

        /**
         * Sets no locality id, so a fragment made here lists the lines of the given modes; the
         * modes travel as their mode strings and are mapped back in onCreate.
         */
        fun newInstance(contextType: String?, modes: List<Modes>, searchEnabled: Boolean): LinesFragment =
            LinesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAB_CONTEXT, contextType)
                    putStringArrayList(ARG_MODES, ArrayList(modes.map { it.mode }))
                    putBoolean(ARG_SEARCH_MODE_ENABLED, searchEnabled)
                }
            }

        /**
         * A line row opens the line's detail, and the line becomes a recent one.
         */
        fun onLineItemClick(receiver: SchedulesItemClickReceiver, main: MainCalbeRio, view: View) {
            // The receiver resolves the clicked view to its line; a row that is not a line, or has
            // left the list, is logged and ignored.
            val line = receiver.getLineFromAdapter(view)
            if (line == null) {
                Timber.i("onListItemClicked: line null!")
                return
            }
            // Recorded before navigating, so the line is at the front of the recent items by the
            // time its detail opens.
            RecentItemsManager.getInstance(view.context).add(line)
            LineDetailTabFragment.showFragment(main, line)
        }

        /**
         * Opens the QR code scanner; the scanned code is handled in onActivityResult.
         */
        @JvmStatic
        fun onQrCodeMenuItemClick(fragment: LinesFragment, item: MenuItem): Boolean {
            // The scanner is reached only through an intent action, so a failure to start it just
            // logs a warning; false reports the menu click as not consumed.
            try {
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(Intent("com.calberio.feature.barcode.SCAN_QR_CODE"), QR_CODE_REQUEST)
            } catch (e: Exception) {
                Timber.w(e)
            }
            return false
        }
    }
}
