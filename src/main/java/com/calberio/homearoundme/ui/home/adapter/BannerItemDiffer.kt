package com.calberio.homearoundme.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.transport.Banner

/**
 * A banner stays the same card while its id does; any other change redraws it.
 */
class BannerItemDiffer : DiffUtil.ItemCallback<Banner>() {

    override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem == newItem
}
