/*
 * Inflates the icon-value row binding for the given parent.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBinding

internal object IconValueBindingFactory : (LayoutInflater, ViewGroup) -> SettingsItemIconValueBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemIconValueBinding {
        // False leaves the view detached, with root used only for layout params; the list attaches
        // the row later.
        return SettingsItemIconValueBinding.inflate(inflater, root, false)
    }
}
