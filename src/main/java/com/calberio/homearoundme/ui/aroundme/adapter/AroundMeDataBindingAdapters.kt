/*
 * Static helpers that fill item views in the around-me list: they format capacities, distances and
 * names into TextViews, and they set line and operator icons on image views. The count helpers
 * treat -1 as "no value" and hide the view, and they write text only when the view will be shown.
 * Line icons go through the shared LineIconLoader. Operator logos load through Coil, with a
 * coloured circle icon as the fallback. @JvmStatic exposes each annotated helper as a plain static
 * method for Java callers.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.transport.getModeName
import com.calberio.core.util.LineIconLoader
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.parseColor

object AroundMeDataBindingAdapters {

    @JvmStatic
    fun availableParks(view: TextView, isAvailable: Boolean, availableParks: Int) {
        // Only the visible case sets text and colour, so a hidden view keeps its old text. For
        // example, true and 3 pick the plural form for 3 and format 3 into it.
        if (isAvailable) {
            view.text = view.context.resources.getQuantityString(R.plurals.around_me_capacity_stand, availableParks, availableParks)
            view.setTextColor(view.context.getCompatColorList(DesignR.color.real_time_green))
        }
        view.isVisible = isAvailable
    }

    @JvmStatic
    fun bikes(view: TextView, capacity: Int) {
        // -1 marks a missing count and hides the view, while 0 is still shown. The colour is reset
        // to black each time, so a recycled view does not keep a colour from another bind.
        if (capacity == -1) {
            view.isVisible = false
        } else {
            view.setTextColor(view.context.getCompatColor(DesignR.color.black))
            view.text = view.context.resources.getQuantityString(R.plurals.around_me_capacity_bike, capacity, capacity)
            view.isVisible = true
        }
    }

    @JvmStatic
    fun capacity(view: TextView, capacity: Int?) {
        // Both null and -1 hide the view. Any other value is shown after the capacity label and a
        // colon.
        if (capacity == null || capacity == -1) {
            view.isVisible = false
        } else {
            view.text = "${view.context.getString(CoreR.string.capacity)}: $capacity"
            view.isVisible = true
        }
    }

    @JvmStatic
    fun distance(view: TextView, distance: Int) {
        // The value is written as it is, followed by " m", so 250 gives "250 m".
        view.text = "$distance m"
    }

    @JvmStatic
    fun kickscooters(view: TextView, capacity: Int) {
        if (capacity == -1) {
            view.isVisible = false
        } else {
            view.setTextColor(view.context.getCompatColor(DesignR.color.black))
            view.text = view.context.resources.getQuantityString(R.plurals.around_me_capacity_kickscooter, capacity, capacity)
            view.isVisible = true
        }
    }

    @JvmStatic
    fun lineIcon(
        view: AppCompatImageView,
        number: String,
        color: String,
        textColor: String?,
        id: String,
        imageTimestamp: String?,
        imageName: String?,
    ) {
        // Both colour strings go through parseColor with DesignR.color.black as its argument. The
        // loader gets the id, image timestamp and name, and it draws onto this view.
        LineIconLoader.instance.loadLineDrawable(
            view.context,
            id,
            imageTimestamp,
            imageName,
            color.parseColor(DesignR.color.black),
            textColor.parseColor(DesignR.color.black),
            number,
            view,
        )
    }

    @JvmStatic
    fun lineIcon(
        view: AppCompatImageButton,
        number: String,
        color: String,
        textColor: String?,
        id: String,
        imageTimestamp: String?,
        imageName: String?,
    ) {
        // Works the same as the AppCompatImageView overload, but targets an image button.
        LineIconLoader.instance.loadLineDrawable(
            view.context,
            id,
            imageTimestamp,
            imageName,
            color.parseColor(DesignR.color.black),
            textColor.parseColor(DesignR.color.black),
            number,
            view,
        )
    }

    @JvmStatic
    fun modeName(view: TextView, mode: Modes) {
        // The mode's string resource is used when getModeName returns one. Otherwise the mode's
        // own toString is used. The result is capitalized either way.
        view.text = (mode.getModeName()?.let { view.context.getString(it) } ?: mode.toString()).capitalize()
    }

    @JvmStatic
    fun setBrandNameOrOperatorNameOrDataName(view: TextView, brand: AppNetwork.Operator?, name: String) {
        // The operator's name wins whenever an operator is given. The plain name is used only when
        // the operator is null.
        view.text = brand?.name ?: name
    }

    fun ImageView.applyColorAndBranding(iconRes: Int, colorRes: Int, brand: AppNetwork.Operator?) {
        setIconFromIconColorAndOperator(this, iconRes, colorRes, brand)
    }

    @JvmStatic
    fun setIconFromIconColorAndOperator(view: ImageView, iconRes: Int, colorRes: Int, brand: AppNetwork.Operator?) {
        // The circle icon is built up front. It serves as Coil's error image and also as the
        // fallback when no logo is set below.
        val defaultIcon = view.context.getDrawableCircle(iconRes, view.context.getCompatColor(colorRes))

        var isIconSet = false
        brand?.let {
            val iconUrl = it.logoUrl
            // enqueue returns at once. The logo, or the circle icon on error, reaches the view
            // later through the request's target.
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context)
                    .data(iconUrl)
                    .target(view)
                    .error(defaultIcon)
                    .build()
            )
            // This checks the view right after enqueueing. If the view already holds a drawable,
            // its tint is cleared and the circle icon is not applied here.
            view.drawable?.let { drawable ->
                DrawableCompat.setTintList(drawable, null)
                isIconSet = true
            }
        }

        // The circle icon is applied when there is no operator, or when the view had no drawable
        // at the check above.
        if (!isIconSet) view.setImageDrawable(defaultIcon)
    }

    @JvmStatic
    fun stands(view: TextView, capacity: Int) {
        // Works the same as bikes, but with the stand plural: -1 hides the view, and any other
        // count is shown in black.
        if (capacity == -1) {
            view.isVisible = false
        } else {
            view.setTextColor(view.context.getCompatColor(DesignR.color.black))
            view.text = view.context.resources.getQuantityString(R.plurals.around_me_capacity_stand, capacity, capacity)
            view.isVisible = true
        }
    }

    @JvmStatic
    fun stopName(view: TextView, name: String) {
        view.text = name
    }

    @JvmStatic
    fun typeName(view: TextView, typeNameRes: Int) {
        // The resource id is resolved through the view's context, then capitalized.
        view.text = view.context.getString(typeNameRes).capitalize()
    }
}
