package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.feature.interop.homearoundme.model.Transport

/**
 * The line rows of a detail card compare as the lines themselves say, like [TransportLineDiff].
 */
internal class TransportLineDiffCallback : DiffUtil.ItemCallback<Transport.Line>() {
    override fun areItemsTheSame(oldItem: Transport.Line, newItem: Transport.Line): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: Transport.Line, newItem: Transport.Line): Boolean = oldItem.hasTheSameContentAs(newItem)
}
