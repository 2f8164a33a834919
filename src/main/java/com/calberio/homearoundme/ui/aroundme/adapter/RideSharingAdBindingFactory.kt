/*
 * Builds the view binding for a ride-sharing ad row under a list parent, without attaching the
 * view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding

/**
 * False because RecyclerView attaches item views itself. The parent only supplies layout
 * parameters.
 */
internal val RideSharingAdBindingFactory: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingAdBinding =
    { layoutInflater, viewGroup ->
        AroundMeBottomSheetItemRideSharingAdBinding.inflate(layoutInflater, viewGroup, false)
    }
