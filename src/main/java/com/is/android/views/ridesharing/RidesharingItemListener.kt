package com.`is`.android.views.ridesharing

import com.`is`.android.data.ridesharing.RidesharingItem

/**
 * Told when the user taps an entry of the ride-sharing menu.
 */
interface RidesharingItemListener {
    fun onItemClicked(item: RidesharingItem)
}
