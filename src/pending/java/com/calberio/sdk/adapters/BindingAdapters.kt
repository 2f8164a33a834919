package com.calberio.sdk.adapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters shared by the data-bound layouts of every module.
 */
object BindingAdapters {

    /** Shows the view when show is true, else removes it from the layout. */
    @JvmStatic
    @BindingAdapter("showHide")
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
