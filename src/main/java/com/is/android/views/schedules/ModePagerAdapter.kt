package com.`is`.android.views.schedules

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.data.transport.getModeName
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.`is`.android.R
import com.`is`.android.views.schedules.airports.AirportsFragment
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The pages of the schedules tabs, one per tab of the network's layout; a null tab is a page of all
 * lines. Keeps the pages that are instantiated, by position.
 */
class ModePagerAdapter(
    fm: FragmentManager,
    val tabs: List<ScheduleTab?>,
    private val context: Context?,
) : ViewPagerTabFragment.NavigationAdapter(fm) {

    val fragments: MutableMap<Int, NavigationFragment> = mutableMapOf()

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = when (val tab = tabs[position]) {
        ScheduleTab.Fav -> FavoriteNextDeparturesV2Fragment.newInstance()
        ScheduleTab.Airports -> AirportsFragment()
        is ScheduleTab.Lines -> LinesFragment.newInstance(tab.name, tab.modes, false)
        null -> LinesFragment.newInstance(null, emptyList(), true)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val context = context ?: return null
        return when (val tab = tabs[position]) {
            ScheduleTab.Fav -> context.getString(R.string.menu_item_favorites)
            ScheduleTab.Airports -> context.getString(R.string.mode_flight)
            is ScheduleTab.Lines -> tab.modes.singleOrNull()?.getModeName()?.let { context.getString(it) }
                ?: context.getString(R.string.schedules_tab_lines_title)
            null -> context.getString(R.string.schedules_tab_lines_title)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragment ->
            if (fragment is NavigationFragment) fragments[position] = fragment
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): Fragment? = fragments[position]
}
