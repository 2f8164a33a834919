/*
 * Fills the generic places page for bike sharing. The bike station manager is asked with callBikes
 * and answers back to this page. Its stations list is read, and each row shows the name, address,
 * bike count and free stand count.
 */
package com.`is`.android.views.othermodes

import android.view.View
import com.calberio.instantbase.model.locations.BikeSharingStation
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.BikesharingstationItemBinding

/** The bike sharing stations' page: each station with its address, its bikes and its free stands. */
class BikeSharingStationListFragment : OtherModeListFragment<BikeSharingStation>() {

    /**
     * Its mode is the key for the shared view model's filter and shown places.
     */
    override val tab = OtherModesTab.Bike

    override val emptyMessage = R.string.no_bikes

    override val itemLayout = R.layout.bikesharingstation_item

    /**
     * May be null before the manager has loaded, and the base page then treats it as empty.
     */
    override fun places(): List<BikeSharingStation>? = Contents.get().bikeSharingStationManager.bikes

    override fun load() = Contents.get().bikeSharingStationManager.callBikes(requireContext(), this)

    override fun bind(view: View, place: BikeSharingStation) {
        with(BikesharingstationItemBinding.bind(view)) {
            name.text = place.name
            address.text = place.address
            // Counts are turned into strings, since an Int passed to setText would be read as a
            // resource id.
            bikesTxt.text = place.bikes.toString()
            placesAvailable.text = place.stands.toString()
        }
    }
}
