package com.`is`.android.views.schedules.base

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.ISApp
import com.`is`.android.databinding.SchedulesStopsItemV2Binding
import com.`is`.android.domain.network.location.stop.getAccessibilityInfoResourceId
import com.`is`.android.domain.trip.getParsedModes
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem

class StopAreaViewHolder(val binding: SchedulesStopsItemV2Binding, override val menuClickListener: MenuClickListener? = null) : RecyclerView.ViewHolder(binding.root), RecentViewHolder{

    /**
     * Read once per holder on first bind, so a preference change only shows on newly created rows.
     */
    private val shouldShowAccessibilityIcon by lazy {
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
            .getBoolean("pref_display_all_accessibilities", false)
    }

    private fun addViewForMode(modes : Modes){
        val view = ModesDrawableHelper.getImageView(modes)
        view?.let { binding.containerModes.addView(view) }
    }

    fun bindView(stopItem: StopsAdapterItem) {
        // An item without a stop area binds nothing and keeps whatever the recycled row showed.
        val stopArea : StopArea = stopItem.stopArea ?: return
        binding.city.text = stopArea.city

        // Clear the mode icons first, because a recycled holder still holds those of the stop
        // bound before.
        binding.containerModes.removeAllViews()
        // Stops without an id show no mode, bike-sharing or park-and-ride icons.
        if(!stopArea.id.isNullOrEmpty()) {
            val parsedModes = stopArea.getParsedModes()
            parsedModes.forEach {
                addViewForMode(it)
            }

            if (stopArea.hasBikeStations())
                addViewForMode(Modes.BIKESHARING)

            if (stopArea.hasParkAndRides())
                addViewForMode(Modes.PARKANDRIDE)
        }

        // The menu is only offered for items of type 4
        if (menuClickListener != null && stopItem.type == 4) {
            binding.stopMenu.visibility = View.VISIBLE
            // The position is read at click time, not bind time, so it follows later moves in the
            // adapter.
            binding.stopMenu.setOnClickListener { handleMenuClick(this, it) }
        } else {
            binding.stopMenu.visibility = View.GONE
        }

        val accessibilityInfoResourceId = stopArea.getAccessibilityInfoResourceId()
        // -1 means the stop has no accessibility icon; the row is hidden then, or when the
        // preference is off.
        if (accessibilityInfoResourceId != -1 && shouldShowAccessibilityIcon) {
            binding.accessibilityInfo.visibility = View.VISIBLE
            binding.accessibilityInfo.setImageResource(accessibilityInfoResourceId)
        } else {
            binding.accessibilityInfo.visibility = View.GONE
        }

    }

    companion object {
        @JvmStatic
        fun handleMenuClick(holder: StopAreaViewHolder, view: View) {
            holder.menuClickListener?.onMenuClick(view, holder.adapterPosition)
        }
    }
}
