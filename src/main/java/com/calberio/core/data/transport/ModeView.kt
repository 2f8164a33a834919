package com.calberio.core.data.transport

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

import coil.Coil
import coil.request.ImageRequest

import com.calberio.core.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

/**
 * ModeView is a custom view that represents a mode of transport or a point of interest subcategory.
 * It can be configured to display different icons and colors.
 *
 * use one of the [setDrawableFor] functions to set the mode of transport or point of interest subcategory.
 */

class ModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Shows a sample bike-sharing icon in the layout preview.
        if (isInEditMode) {
            setDrawableFor(Modes.BIKESHARING)
        }
        val array = context.obtainStyledAttributes(attrs,
                            R.styleable.ModeIconView, 0, 0)
        with(array) {
            // An unknown or absent mode attribute leaves the view without a drawable.
            getString(R.styleable.ModeIconView_mode)?.let {
                Modes.fromEnumNullable(it)?.let {
                    setDrawableFor(it)
                }
            }
        }
        // Typed arrays must be recycled once read.
        array.recycle()
    }

    fun setDrawableFor(mode: Modes) {
        setImageDrawable(mode.getDrawableCircle(context))
    }

    fun setDrawableFor(poi: PointOfInterestSubCategory) {
        setImageDrawable(poi.getDrawableCircle(context))
    }

    /**
     * Set the drawable for the given mode or from the url (with the optional fallback icon and color)
     *
     * @param mode Can be null for POI
     * @param iconUrl The url of the icon to load
     * @param assetRes The resource id of the fallback icon if mode fails or iconUrl fails
     * @param colorInt The color int to apply on the fallback icon
     */
    fun setDrawableFor(mode: Modes? = null, iconUrl: String?, @DrawableRes assetRes: Int, colorInt: Int) {
        // Prefers the mode's circle and uses the asset and color only if that is null or no mode
        // is given.
        var errorDrawable: LayerDrawable? = null
        if (mode != null) {
            errorDrawable = mode.getDrawableCircle(context)
            if(errorDrawable == null){
                errorDrawable = context.getDrawableCircle(assetRes, colorInt)
            }
        } else {
            errorDrawable = context.getDrawableCircle(assetRes, colorInt)
        }
        // Loading is asynchronous; the error drawable replaces the image if the url is null or
        // fails.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(iconUrl)
                .target(this)
                .error(errorDrawable)
                // Clears any tint on the loaded drawable so a loaded icon keeps its own colors.
                .listener(onSuccess = { _, _ ->
                    drawable?.let {
                        DrawableCompat.setTintList(it, null)
                    }
                })
                .build()
        )
    }

    fun setDrawableFor(@DrawableRes assetRes: Int, colorInt: Int, reverseColors: Boolean, iconInsets : Int) {
        // Bear angle and border stay at their defaults; only color reversal and insets vary.
        setImageDrawable(context.getDrawableCircle(assetRes, colorInt, DrawableParameters(reverseColors = reverseColors, iconInsets = iconInsets)))
    }

}
