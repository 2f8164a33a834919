/*
 * Inflates the value row binding with the given inflater. The parent only supplies layout params,
 * because the view is not attached here.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding

internal object ValueBindingFactory : (LayoutInflater, ViewGroup) -> SettingsItemValueBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemValueBinding =
        SettingsItemValueBinding.inflate(inflater, root, false)
}
