package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A [LayoutInflater] provider for [JourneyV2] items.
 *
 * Returns a [LayoutInflater] used to inflate the
 * [com.is.android.databinding.HomeBottomSheetItemJourneyV2Binding] layout from a given [ViewGroup] parent.
 */
object JourneyV2Inflater : (ViewGroup) -> LayoutInflater {

    /**
     * Extracts a [LayoutInflater] from the context of the given [ViewGroup] parent.
     *
     * @param parent The parent [ViewGroup], typically the RecyclerView where the item will be displayed.
     * @return A [LayoutInflater] instance to inflate item views.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater {
        // Takes the inflater from the parent's context so inflated rows inherit the theme of the
        // list they appear in.
        return LayoutInflater.from(parent.context)
    }
}
