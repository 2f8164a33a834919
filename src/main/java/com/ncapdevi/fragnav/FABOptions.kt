/*
 * Floating button options a screen hands over. Any field left null carries no icon, colour or
 * listener.
 */
package com.ncapdevi.fragnav

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class FABOptions(
    @DrawableRes val icon: Int? = null,
    @ColorInt val color: Int? = null,
    val clickListener: View.OnClickListener? = null,
) : NavComponentOptions
