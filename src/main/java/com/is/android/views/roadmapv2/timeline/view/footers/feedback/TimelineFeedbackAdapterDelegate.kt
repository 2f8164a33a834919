/*
 * Supplies the feedback footer to the timeline list. It claims TimelineFeedbackAdapterItem entries
 * and creates holders that carry the yes/no callbacks given to this delegate.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.feedback

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineFeedbackAdapterItem

class TimelineFeedbackAdapterDelegate(
    private val onYesClicked: () -> Unit,
    private val onNoClicked: () -> Unit,
) : AbsListItemAdapterDelegate<TimelineFeedbackAdapterItem, TimelineAdapterItem, TimelineFooterFeedbackHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int) = item is TimelineFeedbackAdapterItem

    /**
     * Binding does nothing, because the item carries no data and the callbacks are already wired
     * when the holder is created.
     */
    override fun onBindViewHolder(item: TimelineFeedbackAdapterItem, viewHolder: TimelineFooterFeedbackHolder, payloads: MutableList<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineFooterFeedbackHolder(parent, onYesClicked, onNoClicked)
}
