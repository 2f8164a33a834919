/*
 * Builds a list adapter that shows RidesharingAd entries as proposed-trip rows. The public factory
 * sets up an AdapterBuilder with a diff callback and one data-view delegate, then builds it with
 * an inflater from the given context. The delegate inflates the row binding, hands each ad to that
 * binding, and forwards row clicks to the caller's callback.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripBinding

fun ridesharingTripAdapter(
    context: Context,
    onItemClicked: (data: RidesharingAd) -> Unit
): AsyncListDifferDelegationAdapter<RidesharingAd> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<RidesharingAd>().apply {
        diffCallback(RidesharingTripItemDiff)
        // There is only one delegate, so every RidesharingAd is drawn with the same row layout.
        withDataView(ridesharingTripItemDelegate(onItemClicked))
    }.build(inflater)
}

private fun ridesharingTripItemDelegate(onClickListener: (data: RidesharingAd) -> Unit): AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding> {
    return AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding>().apply {
        bindBinding { layoutInflater, viewGroup ->
            HomeBottomSheetItemProposedTripBinding.inflate(layoutInflater, viewGroup, false)
        }
        bindLayout { item, binding, _ ->
            binding.setData(item)
        }
        bindEvents { item, binding ->
            binding.root.setOnClickListener { onClickListener(item()) }
        }
    }
}
