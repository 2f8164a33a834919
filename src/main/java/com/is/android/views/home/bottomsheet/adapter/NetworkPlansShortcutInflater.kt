package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Provides the [LayoutInflater] used to inflate
 * [com.is.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding] from the parent view.
 */
object NetworkPlansShortcutInflater : (ViewGroup) -> LayoutInflater {

    /**
     * Uses the parent's context so the shortcut row picks up the list's theme.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
