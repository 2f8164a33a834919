/*
 * Builds a RecyclerView adapter that diffs DetailInfoItem lists in the background with
 * CarDetailInfoDiffCallback. Each item is rendered through a single view-binding delegate that
 * shows its title and value.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.`is`.android.databinding.CarVehicleDetailInfoItemBinding
import java.util.Locale

fun infoVehicleAdapter(): AsyncListDifferDelegationAdapter<DetailInfoItem> = AsyncListDifferDelegationAdapter(
    CarDetailInfoDiffCallback,
    vehicleDelegate()
)

/**
 * This single delegate handles every item, so the list has one view type, and each row is inflated
 * without being attached to its parent.
 */
private fun vehicleDelegate(): AdapterDelegate<List<DetailInfoItem>> =
    adapterDelegateViewBinding<DetailInfoItem, DetailInfoItem, CarVehicleDetailInfoItemBinding>(
        { inflater, root -> CarVehicleDetailInfoItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // Resolves the text with the row's context, then upper-cases only a lowercase first
            // letter in the device locale, so "fuel type" shows as "Fuel type" and empty text
            // stays empty.
            binding.title.text = item.title.getString(context).toString().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            binding.description.text = item.value.getString(context).toString().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }
