/*
 * Inflates the proposed-trips item binding with the given parent but without attaching to it,
 * which leaves adding the view to the RecyclerView.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding

internal object ProposedTripsBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemProposedTripsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemProposedTripsBinding =
        HomeBottomSheetItemProposedTripsBinding.inflate(
            inflater,
            parent,
            false
        )
}
