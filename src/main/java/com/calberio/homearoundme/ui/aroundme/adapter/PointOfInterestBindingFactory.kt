/*
 * Builds the view binding for a point-of-interest row under a list parent, without attaching the
 * view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding

/**
 * False because RecyclerView attaches item views itself. The parent is passed only so the layout
 * parameters resolve.
 */
internal val PointOfInterestBindingFactory: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemPointOfInterestBinding =
    { layoutInflater, viewGroup ->
        AroundMeBottomSheetItemPointOfInterestBinding.inflate(layoutInflater, viewGroup, false)
    }
