/*
 * Gives RecyclerView's DiffUtil the rules for matching and comparing NetworkPlan rows, which are
 * either group headers or plan entries.
 */
package com.calberio.feature.transport.networkplans.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.feature.transport.networkplans.domain.NetworkPlan.GroupItem
import com.calberio.feature.transport.networkplans.domain.NetworkPlan.PlanItem

class NetworkPlansItemDiff : DiffUtil.ItemCallback<NetworkPlan>() {

    /**
     * Two rows are the same item only if both are the same subtype and equal by equals; a group
     * compared with a plan is never the same item.
     */
    override fun areItemsTheSame(oldItem: NetworkPlan, newItem: NetworkPlan): Boolean =
        ((oldItem is GroupItem && newItem is GroupItem) || (oldItem is PlanItem && newItem is PlanItem)) && oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: NetworkPlan, newItem: NetworkPlan): Boolean {
        // Only the fields shown on screen are compared, so a change to any other field does not
        // rebind the row.
        return if (oldItem is GroupItem && newItem is GroupItem) {
            oldItem.code == newItem.code && oldItem.name == newItem.name
        } else if (oldItem is PlanItem && newItem is PlanItem) {
            oldItem.plan.label == newItem.plan.label && oldItem.plan.lastModifiedAt == newItem.plan.lastModifiedAt && oldItem.plan.url == newItem.plan.url
        } else {
            // Mixed subtypes never have the same contents.
            false
        }
    }
}
