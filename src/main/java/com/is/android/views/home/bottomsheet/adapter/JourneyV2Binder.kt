package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemJourneyV2Binding

/**
 * Inflates the view binding for [JourneyV2] items.
 *
 * Converts a [LayoutInflater] and a parent [ViewGroup] into an instance of
 * [HomeBottomSheetItemJourneyV2Binding].
 */
internal object JourneyV2Binder : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemJourneyV2Binding {

    /**
     * Inflates the layout for a single [JourneyV2] row.
     *
     * @param inflater Inflater from [JourneyV2Inflater], used to inflate the item view.
     * @param root The root view container of the RecyclerView.
     * @return An instance of the generated [HomeBottomSheetItemJourneyV2Binding] class.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemJourneyV2Binding {
        // attachToRoot is false because the RecyclerView attaches item views itself; passing root
        // still lets layout params be resolved from the parent.
        return HomeBottomSheetItemJourneyV2Binding.inflate(inflater, root,  false)
    }
}
