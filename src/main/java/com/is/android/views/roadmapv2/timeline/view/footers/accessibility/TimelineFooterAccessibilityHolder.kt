/*
 * Holds the accessibility footer row of the timeline. It inflates its layout and wires the info
 * block's click to the callback given by its creator. On bind it shows the bus tips only when the
 * journey has a bus, and it decides whether the info block is visible.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.accessibility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.R.string
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds

class TimelineFooterAccessibilityHolder(
    parent: ViewGroup,
    private val onPhoneNumberClicked: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_footer_item_accessibility, parent, false)
) {

    private val busLayout: ViewGroup = itemView.findViewById(R.id.busTipsLayout)
    private val infoMobiLayout: ViewGroup = itemView.findViewById(R.id.infoMobiLayout)

    init {
        // The listener is set once at creation, not on bind, so a recycled holder keeps the same
        // callback.
        infoMobiLayout.setOnClickListener { onInfoMobiLayoutClicked(this, it) }
    }

    fun bindItem(hasBus: Boolean) {
        busLayout.isVisible = hasBus
        // Outside STIF the info block is only shown when a phone number is configured
        infoMobiLayout.isVisible = if (NetworkIds.isStif()) {
            true
        } else {
            val phone = infoMobiLayout.context.getString(string.roadmap_footer_accessibility_info_phone_raw)
            phone.isNotEmpty()
        }
    }

    companion object {
        /** Calls the phone number when the info block is clicked. */
        @JvmStatic
        fun onInfoMobiLayoutClicked(holder: TimelineFooterAccessibilityHolder, view: View) {
            // The View argument is not used; the click only forwards to the callback passed to the
            // constructor.
            holder.onPhoneNumberClicked()
        }
    }
}
