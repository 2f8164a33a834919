package com.`is`.android.views.home.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.ridesharing.RidesharingAd

/**
 * A proposed trip stays the same row while its ad id does; any other change of the ad rebinds it.
 */
internal object RidesharingTripItemDiff : DiffUtil.ItemCallback<RidesharingAd>() {

    override fun areItemsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean = oldItem == newItem
}
