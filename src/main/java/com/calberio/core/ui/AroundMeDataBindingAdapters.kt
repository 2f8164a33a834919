/*
 * A data-binding adapter that shows or hides an ImageView according to its image resource and can
 * tint it from a color resource.
 */
package com.calberio.core.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

object AroundMeDataBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["around_me_image_info", "around_me_image_tint"], requireAll = false)
    fun imageInfo(view: ImageView, image: Int?, @ColorRes imageTint: Int?) {
        // Either attribute may be unset because requireAll is false. A null image hides the view
        // with GONE, and a null tint leaves any existing tint in place.
        image?.let {
            view.visibility = View.VISIBLE
            view.setImageResource(image)
        } ?: run { view.visibility = View.GONE }
        imageTint?.let { colorId ->
            ImageViewCompat.setImageTintList(
                view,
                ColorStateList.valueOf(ContextCompat.getColor(view.context, colorId))
            )
        }
    }
}
