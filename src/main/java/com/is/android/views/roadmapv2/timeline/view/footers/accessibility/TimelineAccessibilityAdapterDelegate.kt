/*
 * Chooses and binds the accessibility footer row of the timeline list: items that are
 * TimelineAccessibilityAdapterItem get a TimelineFooterAccessibilityHolder, and binding passes the
 * item's bus flag to the holder only when both a network check and a preference check pass.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.accessibility

import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineAccessibilityAdapterItem

class TimelineAccessibilityAdapterDelegate(
    private val onPhoneNumberClicked: () -> Unit
) : AbsListItemAdapterDelegate<TimelineAccessibilityAdapterItem, TimelineAdapterItem, TimelineFooterAccessibilityHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineAccessibilityAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineFooterAccessibilityHolder(parent, onPhoneNumberClicked)

    override fun onBindViewHolder(
        item: TimelineAccessibilityAdapterItem, viewHolder: TimelineFooterAccessibilityHolder, list: List<Any>
    ) {
        // The preference is read from default shared preferences on every bind, so a change to it
        // applies the next time a row is bound, and a missing key reads as false.
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(viewHolder.itemView.context)
        val displayAccessibility = preferenceManager.getBoolean("pref_display_all_accessibilities", false)
        if (NetworkIds.isStif() && displayAccessibility)
            viewHolder.bindItem(item.isJourneyHasBus)
    }
}
