/*
 * A Lottie animation view that recolours its layers from the current theme as it is built. The
 * init block resolves the primary and secondary theme colours once. It derives a lighter
 * background from the primary colour, then registers three colour-filter callbacks. Each callback
 * targets layers named "SecondaryColor", "PrimaryColor10" or "PrimaryColor" with content "Fond 1",
 * at any depth.
 */
package com.calberio.design.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.calberio.design.R

class ISLottieAnimationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LottieAnimationView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    init {
        val primaryColor: Int = context.getThemeColor(R.attr.networkPrimaryColor)
        // Each channel moves 40% of the way toward white, so pure red 0xFFFF0000 becomes
        // 0xFFFF6666 (0 + 0.4 × 255 = 102 for green and blue).
        val backgroundColor: Int = ColorUtils.blendARGB(primaryColor, Color.WHITE, 0.4F)
        val secondaryColor: Int = context.getThemeColor(R.attr.networkSecondaryColor)
        @Suppress("UNUSED_VARIABLE")
        val textColor: Int = if (primaryColor == secondaryColor) {
            ColorUtils.blendARGB(primaryColor, Color.BLACK, 0.2F)
        } else {
            secondaryColor
        }
        // The "**" segment matches the named layer however deeply it is nested.
        addValueCallback(
            KeyPath("**", "SecondaryColor", "Fond 1"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> {
                PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
            }
        )
        addValueCallback(
            KeyPath("**", "PrimaryColor10", "Fond 1"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> {
                // Alpha 150 of 255 makes the fill translucent. SRC replaces the layer's pixels
                // with this colour, while the other two callbacks use SRC_ATOP and so keep the
                // layer's own alpha shape.
                PorterDuffColorFilter(ColorUtils.setAlphaComponent(backgroundColor, 150), PorterDuff.Mode.SRC)
            }
        )
        addValueCallback(
            KeyPath("**", "PrimaryColor", "Fond 1"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> {
                PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
            }
        )
    }

    /**
     * If the attribute does not resolve, data keeps the TypedValue default of 0, which is fully
     * transparent black.
     */
    private fun Context.getThemeColor(@AttrRes colorAttr: Int): Int = TypedValue()
        .also { theme.resolveAttribute(colorAttr, it, true) }.data
}
