/*
 * Tells DiffUtil whether two Transport entries are the same item and whether their content
 * changed, by handing both checks to Transport's own comparison methods.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.feature.interop.homearoundme.model.Transport

internal object TransportLineDiff : DiffUtil.ItemCallback<Transport>() {
    override fun areItemsTheSame(oldItem: Transport, newItem: Transport): Boolean =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(
        oldItem: Transport,
        newItem: Transport
    ): Boolean =
        oldItem.hasTheSameContentAs(newItem)
}
