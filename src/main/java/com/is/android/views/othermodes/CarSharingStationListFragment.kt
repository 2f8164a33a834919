/*
 * Fills the generic places page for car sharing. The car station manager is asked with callCars
 * and answers back to this page. Its cars list is read, and each row shows the name, address and
 * number of vehicles.
 */
package com.`is`.android.views.othermodes

import android.view.View
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.CarsharingstationItemBinding
import com.`is`.android.domain.network.location.carsharingstation.CarSharingStation

/** The car sharing stations' page: each station with its address and its free vehicles. */
class CarSharingStationListFragment : OtherModeListFragment<CarSharingStation>() {

    override val tab = OtherModesTab.Car

    override val emptyMessage = R.string.no_car

    override val itemLayout = R.layout.carsharingstation_item

    /**
     * May be null before the manager has loaded, and the base page then shows nothing.
     */
    override fun places(): List<CarSharingStation>? = Contents.get().carSharingStationManager.cars

    override fun load() = Contents.get().carSharingStationManager.callCars(requireContext(), this)

    override fun bind(view: View, place: CarSharingStation) {
        with(CarsharingstationItemBinding.bind(view)) {
            name.text = place.name
            subtitle.text = place.address
            // The count is the size of the vehicles list, so a null list shows 0.
            text.text = place.vehicles.orEmpty().size.toString()
        }
    }
}
