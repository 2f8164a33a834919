/*
 * Inflates the journey row binding unattached, because the RecyclerView adds item views itself and
 * rejects a view that already has a parent.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

internal object JourneyBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemJourneyBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemJourneyBinding =
        HomeBottomSheetItemJourneyBinding.inflate(inflater, root, false)
}
