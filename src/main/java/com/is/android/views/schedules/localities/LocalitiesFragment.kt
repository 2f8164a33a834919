/*
 * Fragment that implements the search, stop-view, click-receiver and recent-menu callbacks, each
 * an empty body or one returning false or null. Its companion builds listeners for other screens.
 * getLocalityClickListener asks a SchedulesItemClickReceiver for the locality behind a clicked
 * view, records it as recent and opens LocalityDetailFragment, or only logs when none is found.
 * getLocalityMenuClickListener opens a bottom sheet with one delete entry, which passes the view
 * and row position to onRemoveRecentClick.
 */
package com.`is`.android.views.schedules.localities

import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity

import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseFragment
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.RecentMenuInteractionListener
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import com.`is`.android.views.schedules.stops.v2.IStopsView

class LocalitiesFragment : BaseFragment(), SearchView.OnQueryTextListener, IStopsView, SearchView.OnCloseListener,
    SchedulesItemClickReceiver, RecentMenuInteractionListener {
    /**
     * Returning false leaves the SearchView to its default handling of text changes.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }

    /**
     * Returning false lets the SearchView take its default submit action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun showError(errorImageRes: Int?, errorTextRes: Int?) {
    }

    override fun showLoading() {
    }

    override fun showStopAreas(stopAreas: List<StopArea>) {
    }

    override fun showEmptySearch() {
    }

    override fun showEmptySearchResults() {
    }

    override fun onRemoveRecentClick(view: View, adapterPosition: Int) {
    }

    /**
     * Returning false lets the SearchView clear and collapse as usual on close.
     */
    override fun onClose(): Boolean {
        return false
    }

    /**
     * Always null, so a click listener built with this fragment as receiver only logs.
     */
    override fun getLocalityFromAdapter(view: View): Locality? {
        return null
    }

    companion object {
        fun getLocalityClickListener(activity: MainCalbeRio, fromView: SchedulesItemClickReceiver): View.OnClickListener {
            return View.OnClickListener { view ->
                when (val locality = fromView.getLocalityFromAdapter(view)) {
                    null -> Timber.i("onListItemClicked: locality null!")
                    else -> {
                        // The locality is added to the recent items before the detail screen
                        // opens.
                        RecentItemsManager.getInstance(view.context).add(locality)
                        LocalityDetailFragment.showFragment(activity, locality)
                    }
                }
            }
        }

        fun getLocalityMenuClickListener(activity: FragmentActivity, interactionListener : RecentMenuInteractionListener) = object : MenuClickListener {
            override fun onMenuClick(view: View, adapterPosition: Int) {
                // The view and adapterPosition are captured when the menu is tapped and reach
                // onRemoveRecentClick only if delete is chosen later.
                BottomSheetMenu.show(
                    activity,
                    mutableListOf(
                        BottomSheetMenuItem(
                            icon = R.drawable.ic_delete_black_24dp,
                            label = R.string.delete,
                            interaction = {
                                interactionListener.onRemoveRecentClick(view, adapterPosition)
                            }
                        )
                    )
                )
            }

        }
    }

}
