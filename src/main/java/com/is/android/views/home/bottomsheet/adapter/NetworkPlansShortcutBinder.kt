/*
 * Inflates the network plans shortcut item binding from a supplied inflater and parent view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding

/**
 * Inflates [HomeBottomSheetItemNetworkPlansShortcutBinding] into the given parent.
 */
internal object NetworkPlansShortcutBinder : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemNetworkPlansShortcutBinding {

    /**
     * Passing false for attachToParent means the parent only supplies layout params, and the
     * returned view is not yet attached to it.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): HomeBottomSheetItemNetworkPlansShortcutBinding = HomeBottomSheetItemNetworkPlansShortcutBinding.inflate(inflater, parent, false)
}
