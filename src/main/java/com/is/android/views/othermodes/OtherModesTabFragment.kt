/*
 * Shows a tabbed screen of transport modes with a shared map above the pager, with the tabs built
 * from the network's configured moving layout. buildAdapter turns the configured strings into
 * tabs. Each page is a mode list fragment, or a thematic map for car traffic. Once the map child
 * fragment reports its GoogleMap, updateMap observes the view model's place data for the current
 * mode and draws it as clustered markers. Both tab switches and search text are keyed by
 * currentTabMode, so it must always match the visible page.
 */
package com.`is`.android.views.othermodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.instantbase.model.Place
import com.calberio.log.Timber
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.OthermodesFragmentBinding
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.base.fragments.GenericLegacyMapFragment
import com.`is`.android.views.map.MoveMap
import com.`is`.android.views.thematicmap.ui.ThematicMapFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class OtherModesTabFragment : ViewPagerTabFragment(),
                              GenericLegacyMapFragment.MapViewCreatedListener,
                              SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Bound in onCreateView and read by the search view, app bar and map code once the view
     * exists.
     */
    private var binding by autoClearedValue<OthermodesFragmentBinding>()

    internal val viewModel: OtherModeViewModel by viewModel()

    private var moveMap: MoveMap? = null

    private lateinit var adapter: ModesAdapter

    private var mRootView: View? = null
    /**
     * Overwritten in buildAdapter with the first configured tab. It selects both the
     * observableData entry and the filterList mode.
     */
    var currentTabMode: OtherModesTab = OtherModesTab.Bike

    /**
     * Entries that fromString rejects with IllegalArgumentException are logged and dropped, and
     * order is kept. For example, three strings with an unrecognised middle one give two tabs.
     */
    private fun List<String>.buildTabs(): List<OtherModesTab> {
        return map {
            try {
                OtherModesTab.fromString(it)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
                null
            }
        }.filterNotNull()
    }

    private fun initMap() {
        // An existing MoveMap is reused. This fragment is passed in as the MapViewCreatedListener,
        // and commitNow attaches the map before onViewCreated continues.
        if (moveMap == null) moveMap = MoveMap.newInstance(this, false)
        moveMap?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, it)
                .commitNow()
        }
    }

    override fun buildAdapter(): NavigationAdapter {
        val tabs = ArrayList<OtherModesTab>()
        tabs.addAll(Contents.get().network.layouts.moving?.buildTabs().orEmpty())

        // This needs at least one valid tab. A missing moving layout, or entries that are all
        // unparseable, leave the list empty and make this index throw.
        currentTabMode = tabs[0]
        adapter = ModesAdapter(childFragmentManager, tabs)
        return adapter
    }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions.Builder().setTitle(getString(com.calberio.core.R.string.menu_item_carsharing)).build()

    override fun onClose(): Boolean {
        // Closing the search clears the current mode's filter. Returning false lets the SearchView
        // keep its default close handling.
        viewModel.filterList(null, currentTabMode.mode)
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout must be set before super.onCreateView inflates the root that the binding
        // attaches to.
        setLayout(R.layout.othermodes_fragment)
        mRootView = super.onCreateView(inflater, container, savedInstanceState)
        binding = OthermodesFragmentBinding.bind(mRootView!!)
        return mRootView!!
    }

    override fun onMapCreated(googleMap: GoogleMap) {
        moveMap?.apply {
            // The cluster helper is set before updateMap so the first display call has clusters to
            // clear and fill.
            setClusterManagerHelper()
        }
        updateMap()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The text goes through setNullIfBlank before filtering only the current tab's mode.
        // Returning false keeps the SearchView's own handling.
        viewModel.filterList(newText?.setNullIfBlank(), currentTabMode.mode)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before initMap and before the pager listener below is added.
        init()
        initMap()
        binding.filterSearchView.apply {
            setOnQueryTextListener(this@OtherModesTabFragment)
            setOnCloseListener(this@OtherModesTabFragment)
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Stop observing the previous tab's data, the next `updateMap` observes the new one
                viewModel.observableData[currentTabMode.mode]?.removeObservers(viewLifecycleOwner)
                // The query is cleared while currentTabMode still holds the old tab. The resulting
                // onQueryTextChange therefore resets the filter of the tab being left, not the new
                // one.
                binding.filterSearchView.setQuery("", false)

                currentTabMode = adapter.tabs[position]
                updateMap()
            }
        })
    }

    override fun setUpTabIcons() {}

    fun updateMap() {
        moveMap?.let { map ->
            if (currentTabMode == OtherModesTab.CarTraffic) {
                try{
                    childFragmentManager.beginTransaction().hide(map).commit()
                    binding.appBarLayout.layoutParams.height = 0
                    binding.appBarLayout.requestLayout()
                } catch (e: Exception) {
                    Timber.d(e)
                }
            } else {
                try {
                    // Height and visibility are restored only when coming back from car traffic,
                    // so switching between two list tabs leaves the app bar as it is.
                    if (map.isHidden) {
                        binding.appBarLayout.setExpanded(true)
                        binding.appBarLayout.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.roadmap_v2_map_height)
                        binding.appBarLayout.requestLayout()
                        childFragmentManager.beginTransaction().show(map).commit()
                    }

                    // Each emission of the current mode's places clears the cluster and redraws
                    // it. The marker click listener is set again on every redraw.
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.observableData[currentTabMode.mode] as MutableLiveData<List<Place>>?)?.observe(
                        viewLifecycleOwner,
                        Observer { places ->
                            map.clearCluster()
                            // If the fragment has no context, the places are not drawn, because
                            // the icon needs one.
                            context?.let { map.display(places, currentTabMode.getMapIcon(it)) }
                            map.mapView?.setOnMarkerClickListener { onMarkerClick(this@OtherModesTabFragment, it) }
                        }
                    )
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }
    }

    /**
     * Pages are created from the tabs list, so page positions match the indexes that
     * onPageSelected uses.
     */
    inner class ModesAdapter(
        fm: FragmentManager,
        val tabs: List<OtherModesTab>
    ) : NavigationAdapter(fm) {

        override fun getItem(position: Int): Fragment =
            with(tabs[position]) {
                when (this) {
                    OtherModesTab.Bike -> OtherModeListFragment.newInstance(
                        context,
                        this@OtherModesTabFragment,
                        BikeSharingStationListFragment::class.java
                    )
                    OtherModesTab.Park -> OtherModeListFragment.newInstance(
                        context,
                        this@OtherModesTabFragment,
                        ParksListFragment::class.java
                    )
                    OtherModesTab.ParkAndRide -> OtherModeListFragment.newInstance(
                        context,
                        this@OtherModesTabFragment,
                        ParkAndRideListFragment::class.java
                    )
                    OtherModesTab.Car -> OtherModeListFragment.newInstance(
                        context,
                        this@OtherModesTabFragment,
                        CarSharingStationListFragment::class.java
                    )
                    OtherModesTab.CarTraffic -> ThematicMapFragment()
                    else -> NotImplementedFragment()
                }
            }

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence {
            val mode = tabs[position]
            return getString(mode.title)
        }
    }

    /**
     * Park, ParkAndRide and Car marker taps each send their own analytics event. Taps in any other
     * mode send none.
     */
    private fun onMarkerClick(fragment: OtherModesTabFragment, marker: Marker): Boolean {
        when (fragment.currentTabMode) {
            OtherModesTab.Park -> {
                fragment.viewModel.sdkTagManager.track { mixpanel(Events.PARKING_MAP_MARKER.value) }
            }
            OtherModesTab.ParkAndRide -> {
                fragment.viewModel.sdkTagManager.track { mixpanel(Events.PARKING_MAP_RELAI.value) }
            }
            OtherModesTab.Car -> {
                fragment.viewModel.sdkTagManager.track { mixpanel(Events.PARKING_MAP_CARSHARE.value) }
            }
            else -> {
            }
        }
        // Returning false keeps the map's default marker click behaviour
        return false
    }
}
