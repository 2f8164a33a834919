/*
 * Inflates the active-trips card binding with false, so the view is not attached here; the
 * RecyclerView adds it, while the parent still supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding

internal object ActiveTripsBindingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemActiveTripsBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemActiveTripsBinding {
        return HomeBottomSheetItemActiveTripsBinding.inflate(inflater, root, false)
    }
}
