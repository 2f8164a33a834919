/*
 * Sizes the dialog window in onStart as percentages of the whole screen, using widthPercent and
 * heightPercent set by subclasses.
 */
package com.garlato.navitia.sdk.engine.design.base

import android.content.res.Resources
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    protected var widthPercent: Int = -1
    protected var heightPercent: Int = -1

    val simpleTag = "${javaClass.simpleName}:${hashCode()}"

    override fun onStart() {
        super.onStart()

        // If either value is below 25, including the default -1, the dialog keeps its own layout.
        if (widthPercent < 25 || heightPercent < 25) return

        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels

        dialog?.window?.setLayout((widthPercent * width) / 100, (heightPercent * height) / 100)
    }
}
