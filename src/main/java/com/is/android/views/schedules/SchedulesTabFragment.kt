/*
 * Shows the schedules screen as a view pager of mode pages built from the network's schedule
 * layouts, and keeps it off an empty favorites page. When the view is created, setupPager attaches
 * a listener that sends an analytics event for the selected LinesFragment. On the first setup, it
 * also loads favorite schedules in the background to pick either the Fav tab or the first other
 * tab. After that, onResume repeats this check while the Fav tab is showing, and a favorite-count
 * event from the view model moves the pager away when the count reaches zero.
 */
package com.`is`.android.views.schedules

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.calberio.core.R
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.Contents
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.getFavSchedules
import com.`is`.android.sharedextensions.hasParameter
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class SchedulesTabFragment : ViewPagerTabFragment() {
    private val viewModel: SchedulesTabFragmentViewModel by viewModel()

    companion object {
        fun newInstance(): SchedulesTabFragment = SchedulesTabFragment()

        const val TAB_CONTEXT = "tab_context"
    }

    internal val sdkTagManager: SDKTagManager by inject()
    val favoritesManager: FavoritesManager by inject()

    private lateinit var adapter: ModePagerAdapter
    /**
     * Stays false until setupPager first runs. It lives on the fragment rather than the view, so a
     * recreated view skips the initial move, while onResume uses it to re-check favorites.
     */
    private var pagerSwitchedFavoriteTab = false

    private val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            this@SchedulesTabFragment.adapter
                .getFragment(position)
                ?.let { fragment ->
                    if (fragment is LinesFragment) {
                        // Only the first selected mode is tracked. Its lowercased label is used
                        // both as the suffix of the event name and as chapter2.
                        fragment.selectedModes.firstOrNull()?.mode?.let { mode ->
                            sdkTagManager.track(XitiChapters.SCHEDULES_PREFIX.value + XitiEvents.WELCOME_PREFIX.value + sdkTagManager.getMode(mode)?.lowercase()) {
                                xiti {
                                    chapter1 = XitiChapters.SCHEDULES.value
                                    chapter2 = sdkTagManager.getMode(mode)?.lowercase()
                                }
                            }
                        }
                    } else {
                        // Pages that are not a LinesFragment are logged and send no event.
                        Log.w("Tagging", "SchedulesTabFragment can't track fragment ${fragment::class}")
                    }
                }
        }
    }

    override fun buildAdapter(): ViewPagerTabFragment.NavigationAdapter {
        // An empty tab list becomes a list holding a single null, so the adapter always gets at
        // least one entry. For example, layouts with no parseable names give listOf(null).
        val schedulesTabs = createTabs(Contents.get().network.layouts).ifEmpty { null }?.let {
            listOf(*it.toTypedArray())
        } ?: listOf(null)
        adapter = ModePagerAdapter(childFragmentManager, schedulesTabs, context)

        return adapter
    }

    private fun createTabs(layouts: AppNetwork.Layouts): List<ScheduleTab> {
        return mutableListOf<ScheduleTab>()
            .apply {
                layouts.schedule.forEach {
                    try {
                        // Entries that make fromString throw IllegalArgumentException are logged
                        // and dropped. The remaining tabs keep the order of layouts.schedule.
                        add(ScheduleTab.fromString(it))
                    } catch (e: IllegalArgumentException) {
                        Timber.w(e)
                    }
                }
            }
            .toList()
    }

    /**
     * Returns -1 when there is no Fav tab or the adapter is not a ModePagerAdapter, so a
     * comparison with pager.currentItem fails in those cases.
     */
    private fun indexOfFav(pager: ViewPager) = pager.adapter?.let { it as? ModePagerAdapter }?.tabs?.indexOfFirst { it is ScheduleTab.Fav } ?: -1

    /**
     * Falls back to 0 when every tab is Fav or no ModePagerAdapter is set. For example, tabs [Fav,
     * Bus, Metro] give 1, and [Fav] gives 0.
     */
    internal fun indexOfFirstNotFav(pager: ViewPager) = (pager.adapter?.let { it as? ModePagerAdapter }?.tabs?.indexOfFirst { it !is ScheduleTab.Fav }?.let { if (it == -1) null else it } ?: 0)

    override fun provideTabLayoutOptions(): TabLayoutOptions.Builder? {
        // A custom indicator color is used only when the schedules_tabs_icon parameter is set.
        return if (requireContext().hasParameter(com.`is`.android.R.bool.schedules_tabs_icon)) {
            TabLayoutOptions.Builder().setIndicatorColor(ContextCompat.getColor(requireContext(), com.calberio.design.R.color.schedules_tab_indicator_color))
        } else {
            super.provideTabLayoutOptions()
        }
    }

    override val botPaddingViews: List<View>
        get() = emptyList()


    override fun bottomHeightSet(height: Int) {
        super.bottomHeightSet(height)
        // The adapter is lateinit and assigned in buildAdapter, so this guard avoids touching it
        // before the tabs exist.
        if (this::adapter.isInitialized) {
            this.adapter.fragments.forEach {
                // Only child pages whose view already exists receive the height.
                if (it.value.view != null) it.value.bottomHeightSet(height)
            }
        }
    }

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.bottom_bar_item_schedules))

    override fun setUpTabIcons() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        viewModel.favoriteCountChanged.observeEvent(viewLifecycleOwner) { favCount ->
            if (favCount == 0 && resources.getBoolean(com.`is`.android.R.bool.lines_move_away_from_favorites_when_empty) && pager.currentItem == indexOfFav(pager)) {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
                // is destroyed during the delay.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    pager.setCurrentItem(indexOfFirstNotFav(pager))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the first setupPager call, and only while the Fav tab is showing.
        if (pagerSwitchedFavoriteTab && pager.currentItem == indexOfFav(pager)) {
            moveAwayFromFavoritesIfEmpty()
        }
    }

    private fun setupPager() {
        pager.addOnPageChangeListener(pageChangedListener)
        // track the page shown first, once the view is laid out
        view?.post { pageChangedListener.onPageSelected(pager.currentItem) }
        // hack: reset position to fav
        if (!pagerSwitchedFavoriteTab) {
            pagerSwitchedFavoriteTab = true
            moveAwayFromFavoritesIfEmpty()
        }
    }

    private fun moveAwayFromFavoritesIfEmpty() {
        // Favorites are read on the IO dispatcher, and the pager is changed only back on Main. The
        // fragment's scope is used, not the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            val favoriteSchedules = favoritesManager.getFavSchedules()
            withContext(Dispatchers.Main) {
                // Goes to the Fav tab's position in the adapter's tab list, or to the first
                // other tab.
                pager.setCurrentItem(if (!favoriteSchedules.isNullOrEmpty()) {
                    indexOfFav(pager) // go to fav
                } else {
                    indexOfFirstNotFav(pager) // move away from fav
                })
            }
        }
    }
}
