/*
 * Inflates the switch row binding for the given parent.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding

internal object SwitchBindingFactory : (LayoutInflater, ViewGroup) -> SettingsItemSwitchBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemSwitchBinding {
        // False keeps the view detached; root only supplies layout params, and the list attaches
        // the row later.
        return SettingsItemSwitchBinding.inflate(inflater, root, false)
    }
}
