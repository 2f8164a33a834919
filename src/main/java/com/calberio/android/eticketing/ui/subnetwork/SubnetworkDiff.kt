/*
 * Lets DiffUtil match sub-network list items by id.
 */
package com.calberio.android.eticketing.ui.subnetwork

import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.data.SubNetwork

internal object SubnetworkDiff : DiffUtil.ItemCallback<SubNetwork>() {
    override fun areItemsTheSame(oldItem: SubNetwork, newItem: SubNetwork): Boolean {
        return oldItem.subNetworkId == newItem.subNetworkId
    }

    override fun areContentsTheSame(oldItem: SubNetwork, newItem: SubNetwork): Boolean {
        // Contents are compared by id alone, so a changed item with the same id counts as
        // unchanged.
        return oldItem.subNetworkId == newItem.subNetworkId
    }
}
