/*
 * Inflates the seek bar row binding for the given parent.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding

internal object SeekBarBindingFactory : (LayoutInflater, ViewGroup) -> SettingsItemSeekBarBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemSeekBarBinding {
        // False keeps the view detached; root only supplies layout params, and the list attaches
        // the row later.
        return SettingsItemSeekBarBinding.inflate(inflater, root, false)
    }
}
