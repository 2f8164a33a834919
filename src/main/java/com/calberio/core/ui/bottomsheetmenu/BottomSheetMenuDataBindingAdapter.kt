/*
 * Lets layouts bind an integer drawable resource to an ImageView through the srcCompat attribute.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object BottomSheetMenuDataBindingAdapter {
    @JvmStatic
    @BindingAdapter("srcCompat")
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }
}
