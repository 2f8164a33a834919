/*
 * A two-page tab container: page 0 holds a DisruptionsBoardsFragment of type BOARD under the
 * general title, page 1 one of type BOARDS_LINES under the lines title, and the toolbar carries
 * the traffic info label.
 */
package com.`is`.android.views.disruptions

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.calberio.core.R as CoreR
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.`is`.android.R
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The traffic information of the menu's disruptions entry, in two tabs: the network's general
 * board and the board of its lines.
 */
@Keep
class GeneralNetworkTrafficTabFragment : ViewPagerTabFragment() {

    /**
     * The child fragment manager makes the pages belong to this fragment rather than to the
     * activity.
     */
    override fun buildAdapter(): NavigationAdapter = object : NavigationAdapter(childFragmentManager) {
        // getItem and getPageTitle only test position == 0, so any other position is treated as
        // the lines page.
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            DisruptionsBoardsFragment.newInstance(if (position == 0) DisruptionsType.BOARD else DisruptionsType.BOARDS_LINES)

        override fun getPageTitle(position: Int): CharSequence = getString(
            if (position == 0) R.string.general_network_traffic_tab_fragment_general_title
            else R.string.general_network_traffic_tab_fragment_lines_title
        )
    }

    override fun hasToolbar() = ToolbarOptions(title = getString(CoreR.string.bottom_bar_item_info_traffic))
}
