/*
 * Inflates the switch-with-value row binding from the given inflater. The parent only supplies
 * layout params, because attachToParent is false.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding

internal object SwitchValueBindingFactory : (LayoutInflater, ViewGroup) -> SettingsItemSwitchValueBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemSwitchValueBinding =
        SettingsItemSwitchValueBinding.inflate(inflater, root, false)
}
