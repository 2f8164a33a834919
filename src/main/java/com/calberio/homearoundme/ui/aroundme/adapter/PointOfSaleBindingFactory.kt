/*
 * Builds the view binding for a point-of-sale row under a list parent, without attaching the view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

/**
 * False because RecyclerView attaches item views itself. The parent only supplies layout
 * parameters.
 */
internal val PointOfSaleBindingFactory: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemPointOfSaleBinding =
    { layoutInflater, viewGroup ->
        AroundMeBottomSheetItemPointOfSaleBinding.inflate(layoutInflater, viewGroup, false)
    }
