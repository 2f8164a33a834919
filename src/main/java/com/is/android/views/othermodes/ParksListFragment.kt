package com.`is`.android.views.othermodes

import android.view.View
import android.widget.TextView
import com.calberio.instantbase.model.locations.parks.Park
import com.`is`.android.Contents
import com.`is`.android.R

/** The parks' page: each park with its free spaces. */
class ParksListFragment : OtherModeListFragment<Park<*>>() {

    override val tab = OtherModesTab.Park

    override val emptyMessage = R.string.no_parks

    override val itemLayout = R.layout.othermodes_park_item

    override fun places(): List<Park<*>>? = Contents.get().parkManager.parks

    override fun load() = Contents.get().parkManager.callParks(this)

    override fun bind(view: View, place: Park<*>) = bindPark(view, place)
}

/** A park's row: its name and its free spaces. */
internal fun bindPark(view: View, park: Park<*>) {
    view.findViewById<TextView>(R.id.name).text = park.name
    view.findViewById<TextView>(R.id.text).text = park.availableparks.toString()
}
