/*
 * Shows one source's plan groups, or the plans of one group, from the view model's listItems and
 * progress live data. A group click behaves differently by mode. Inside tabs it reloads this same
 * screen with that group's plans. Otherwise it pushes a new, non-tab instance of this fragment.
 * groupName records which of the two lists is showing, so back can return to the groups. A plan
 * click opens a file already on the device, or marks the row as downloading and starts the
 * download service in the foreground.
 */
package com.calberio.feature.transport.networkplans.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.NetworkPlansFragmentBinding
import com.calberio.feature.transport.networkplans.domain.MapDownloaderService
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.model.core.data.plans.PlanInfo
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * The network plans of one source: the groups of plans, or the plans of one group. A plan already
 * saved on the device opens in a viewer; any other is downloaded by [MapDownloaderService].
 * Inside the plans tabs, opening a group shows its plans in place and back returns to the groups.
 */
@Keep
class NetworkPlansFragment : NavigationFragment() {

    private val source: PlanInfo.Source by lazy {
        // Read once, on first use; requireArguments throws if the fragment was created without the
        // bundle that newInstance sets.
        requireArguments().getSerializable(ARG_SOURCE) as PlanInfo.Source
    }
    private val isInTab: Boolean by lazy { requireArguments().getBoolean(ARG_IN_TAB, false) }
    /**
     * Null while the groups are listed; in tab mode it holds the opened group's key, which
     * onBackPressed checks.
     */
    private var groupName: String? = null

    /**
     * Koin hands the source and the name argument to the view model's constructor as parameters.
     */
    private val viewModel: NetworkPlansViewModel by viewModel {
        parametersOf(source, requireArguments().getString(ARG_NAME))
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the ?. calls below do nothing while it
     * is null.
     */
    private var binding: NetworkPlansFragmentBinding? = null

    /**
     * Built once per fragment instance and reused when the view is re-created, so the click
     * callbacks stay bound to this fragment.
     */
    private val adapter by lazy {
        networkPlansAdapter(
            onGroupItemClick = ::openGroup,
            onPlanItemClick = ::openPlan,
        )
    }

    override fun hasToolbar(): ToolbarOptions? =
        if (isInTab) null else ToolbarOptions(title = getString(R.string.network_plans_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NetworkPlansFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset from the name argument each time the view is created.
        groupName = requireArguments().getString(ARG_NAME)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        viewModel.listItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.progress.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun openGroup(group: NetworkPlan.GroupItem) {
        // A group's code, as text, is preferred to its name: a group with code 12 and name "North"
        // is loaded as "12".
        val name = group.code?.toString() ?: group.name
        if (isInTab) {
            groupName = name
            // The same fragment swaps its list in place, with no new screen, so onBackPressed is
            // what returns to the groups.
            viewModel.getPlans(source, name)
        } else {
            // The pushed screen is not in tab mode, so it gets its own titled toolbar, and its
            // onBackPressed returns true.
            findNavController().navigate(newInstance(source, name, false))
        }
    }

    private fun openPlan(item: NetworkPlan.PlanItem) {
        val context = requireContext()
        // Null when the plan has no saved file name or getFileLocation gives no directory; both
        // cases fall through to a download.
        val saved = item.plan.savedFileName?.let { fileName ->
            MapDownloaderService.getFileLocation(context)?.let { File(it, fileName) }
        }
        if (saved != null && saved.exists()) {
            // Only the file name is passed; openFile is given no directory.
            MapDownloaderService.openFile(context, saved.name)
            return
        }
        viewModel.markPlanAsDownloading(item, true)
        val intent = Intent(context, MapDownloaderService::class.java)
        // The service gets a new PlanInfo.Plan copied field by field from the row's plan, plus the
        // source's name.
        MapDownloaderService.createArgs(
            intent,
            PlanInfo.Plan(
                url = item.plan.url,
                label = item.plan.label,
                savedFileName = item.plan.savedFileName,
                sizeInMb = item.plan.sizeInMb,
                lastModifiedAt = item.plan.lastModifiedAt,
            ),
            source.name
        )
        // ContextCompat calls startForegroundService on Android 8.0 and later, and startService
        // before that.
        ContextCompat.startForegroundService(context, intent)
    }

    /**
     * Inside the tabs, back from a group's plans returns to the groups (consumed); otherwise the
     * press is left to the parent.
     */
    override fun onBackPressed(): Boolean {
        // Only in tab mode with a group open: clear the group, reload the groups (a null name) and
        // return false; every other case returns true.
        if (isInTab && groupName != null) {
            groupName = null
            viewModel.getPlans(source, null)
            return false
        }
        return true
    }

    companion object {
        private const val ARG_SOURCE = "com.calberio.feature.transport.networkplans.ui.SOURCE"
        private const val ARG_NAME = "com.calberio.feature.transport.networkplans.ui.NAME"
        private const val ARG_IN_TAB = "com.calberio.feature.transport.networkplans.ui.IN_TAB"

        @JvmStatic
        @JvmOverloads
        fun newInstance(source: PlanInfo.Source, name: String? = null, isInTab: Boolean = false) =
            NetworkPlansFragment().apply {
                // With JvmOverloads, Java callers get overloads that leave out name and isInTab; a
                // null name is stored in the bundle as null.
                arguments = bundleOf(ARG_SOURCE to source, ARG_NAME to name, ARG_IN_TAB to isInTab)
            }
    }
}
