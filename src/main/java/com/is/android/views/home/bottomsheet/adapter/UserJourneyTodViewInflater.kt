/*
 * Inflates the journey row binding with attachToParent false; the parent only provides layout
 * params and the RecyclerView adds the view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

internal object UserJourneyTodViewInflater: (LayoutInflater, ViewGroup) -> HomeBottomSheetItemUserJourneyTodBinding {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup): HomeBottomSheetItemUserJourneyTodBinding =
        HomeBottomSheetItemUserJourneyTodBinding.inflate(p1, p2, false)

}
