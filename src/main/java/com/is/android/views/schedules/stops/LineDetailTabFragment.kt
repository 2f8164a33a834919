/*
 * Shows a line's detail as pager tabs built from an activity-scoped LineDetailViewModel.
 * showFragment writes the line, stop area, first tab, period and a cleared disruptions value into
 * that view model, then navigates to a new fragment. The fragment reads that same instance for its
 * toolbar title, its tab list and, on first creation only, the tab to open. A stops tab is always
 * present, and a traffic info tab is added only when a line is set.
 */
package com.`is`.android.views.schedules.stops

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calberio.core.R as CoreR
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A line's detail in tabs: its stops (from a stop area, if one was chosen) and its current or
 * future disruptions. The line, stop area, first tab and period come through the activity's
 * LineDetailViewModel, which showFragment fills before opening the screen.
 */
class LineDetailTabFragment : ViewPagerTabFragment() {

    /**
     * Scoped to the activity, so this is the same instance that showFragment filled before
     * navigating.
     */
    private val lineDetailViewModel: LineDetailViewModel by sharedViewModel()

    /**
     * With no line the title is null; otherwise it is the long name, or the short name when the
     * long one is null.
     */
    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(title = lineDetailViewModel.line?.let { it.lname ?: it.sname })

    override fun buildAdapter(): NavigationAdapter {
        val line = lineDetailViewModel.line
        // listOfNotNull drops the disruptions entry when line is null, which leaves a single stops
        // tab.
        val tabs = listOfNotNull<Pair<Int, () -> Fragment>>(
            CoreR.string.stops to { LineStopsFragment.newInstance(line, lineDetailViewModel.stopArea) },
            line?.let {
                CoreR.string.traffic_info to {
                    LineDisruptionsV2Fragment.newInstance(
                        it.id,
                        lineDetailViewModel.current,
                        false,
                        lineDetailViewModel.disruptions,
                        it.mode,
                        it.hasTwitter,
                    )
                }
            },
        )
        return object : NavigationAdapter(childFragmentManager) {
            // Each call runs the tab's factory, so every call builds a new fragment.
            override fun getItem(position: Int): Fragment = tabs[position].second()

            override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].first)

            override fun getCount(): Int = tabs.size
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first tab asked for; a position past the last tab opens the last one (disruptions)
        if (savedInstanceState == null) {
            val count = pagerAdapter?.count ?: 0
            // The count check matters because with no tabs coerceIn(0, -1) would throw; with two
            // tabs and startTabPos 5, the pager opens position 1.
            if (count > 0) pager.currentItem = (lineDetailViewModel.startTabPos ?: 0).coerceIn(0, count - 1)
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun showFragment(
            activity: MainCalbeRio,
            line: Line,
            stopArea: StopArea? = null,
            startTabPos: Int = 0,
            current: Boolean = true,
        ) {
            activity.getViewModel<LineDetailViewModel>().apply {
                this.line = line
                this.stopArea = stopArea
                this.startTabPos = startTabPos
                this.current = current
                // This is reset on every call, so the disruptions tab receives null unless
                // something sets the value after this point.
                this.disruptions = null
            }
            activity.findNavController().navigate(LineDetailTabFragment())
        }
    }
}
