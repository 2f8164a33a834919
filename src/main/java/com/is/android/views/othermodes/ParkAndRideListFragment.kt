package com.`is`.android.views.othermodes

import android.view.View
import com.calberio.instantbase.model.locations.parks.ParkAndRide
import com.`is`.android.Contents
import com.`is`.android.R

/** The park and rides' page: each one with its free spaces, in the parks' rows. */
class ParkAndRideListFragment : OtherModeListFragment<ParkAndRide>() {

    override val tab = OtherModesTab.ParkAndRide

    override val emptyMessage = R.string.no_parks

    override val itemLayout = R.layout.othermodes_park_item

    override fun places(): List<ParkAndRide>? = Contents.get().parkManager.parkAndRide

    override fun load() = Contents.get().parkManager.callParkAndRide(this)

    override fun bind(view: View, place: ParkAndRide) = bindPark(view, place)
}
