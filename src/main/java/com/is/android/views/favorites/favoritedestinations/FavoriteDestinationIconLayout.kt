/*
 * A LinearLayout that inflates an icon card (image plus title) and starts out as an "add favorite"
 * button. It is then set up in one of two ways. buildHomeFavorite shows a saved favorite, and
 * clicking it clears trip parameters, notifies the listeners and tracks home/work events. setIcon
 * shows a favorite type, and clicking it toggles the checked state. The checked state drives the
 * colors only when updateLayout runs, which setChecked and onIconClick do. onIconClick also tells
 * a FavoriteDestinationIconsLayout parent and the IFavoriteIconSelected listener which type was
 * toggled.
 */
package com.`is`.android.views.favorites.favoritedestinations

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.FavoriteIconLayoutBinding
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.favorites.place.datasource.FavoriteDestination
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.tools.Tools

class FavoriteDestinationIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Type reported to the parent and the listener on clicks. It stays STAR unless setIcon
     * replaces it, because buildHomeFavorite never sets it.
     */
    var typeFavorite: FavoritePlace.Icon = FavoritePlace.Icon.STAR

    /**
     * Backing state for isChecked. The companion's onIconClick writes it directly.
     */
    private var checked = false

    /**
     * Inflated with attachToRoot true, so the card views become children of this layout as soon as
     * it is built.
     */
    private val binding: FavoriteIconLayoutBinding =
        FavoriteIconLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Optional listener; while it is null, clicks skip the notification.
     */
    private var favoriteIconSelected: IFavoriteIconSelected? = null

    val isChecked: Boolean
        get() = checked

    init {
        setDefaultIcon()
    }

    private fun setDefaultIcon() {
        binding.icon.setImageResource(R.drawable.ic_add_black_24dp)
        binding.title.setText(com.calberio.core.R.string.add_favorite_button)
        binding.strokeCardView.contentDescription = context.getString(com.calberio.core.R.string.add_favorite_button)
    }

    /**
     * Sets the label and the picto-derived icon, then paints the colors for the current checked
     * state. The address name becomes the accessibility text.
     */
    fun buildHomeFavorite(
        favorite: IFavoritePlace<Any>,
        listener: FavoriteDestinationActionListener?,
        sdkTagManager: SDKTagManager,
    ) {
        binding.title.setText(favorite.label)
        binding.icon.setImageResource(FavoritesFactory.getDisplayIcon(favorite.picto))
        updateLayout()
        binding.strokeCardView.contentDescription = favorite.addressName
        binding.strokeCardView.setOnClickListener {
            onHomeFavoriteClick(listener, favorite, this, sdkTagManager, it)
        }
    }

    /**
     * strokeCardView holds a single click listener, so this clears whichever one
     * buildHomeFavorite, setIcon or setAddListener installed last.
     */
    fun removeClick() {
        binding.strokeCardView.setOnClickListener(null)
    }

    fun setAddListener(onClickListener: View.OnClickListener) {
        binding.strokeCardView.setOnClickListener(onClickListener)
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateLayout()
    }

    /**
     * Resets checked to false but leaves the current colors in place. A later setChecked or
     * updateLayout applies the matching colors.
     */
    fun setIcon(iconFavorite: FavoritePlace.Icon) {
        this.typeFavorite = iconFavorite

        val realIcon = FavoriteDestination.getRealIconId(iconFavorite)
        binding.icon.setImageResource(realIcon)
        binding.title.setText(FavoriteDestination.getDefaultName(iconFavorite))
        // Reads the title text that was just set, so the accessibility text matches the default
        // name.
        binding.strokeCardView.contentDescription = binding.title.text
        binding.strokeCardView.setOnClickListener {
            onIconClick(this, it)
        }
        checked = false
    }

    fun setListener(favoriteIconSelected: IFavoriteIconSelected) {
        this.favoriteIconSelected = favoriteIconSelected
    }

    /**
     * Edits the card's existing layout params object in place, making it 48dp square and hiding
     * the title.
     */
    fun setSmallWithoutText() {
        val layoutParams: ViewGroup.LayoutParams = binding.strokeCardView.layoutParams
        layoutParams.width = Tools.convertDpToPixel(48f, context).toInt()
        layoutParams.height = Tools.convertDpToPixel(48f, context).toInt()
        binding.title.visibility = View.GONE
    }

    /**
     * The outer stroke card is always the theme color. When checked, the inner card is filled with
     * the theme color and the icon and title are white; otherwise the colors are swapped. SRC_ATOP
     * tints only the icon's opaque pixels.
     */
    fun updateLayout() {
        val white: Int = ContextCompat.getColor(context, com.calberio.design.R.color.white)
        val themeColor = context.getThemeColor(androidx.appcompat.R.attr.colorPrimary)
        binding.strokeCardView.setCardBackgroundColor(themeColor)
        if (checked) {
            binding.cardView.setCardBackgroundColor(themeColor)
            binding.icon.setColorFilter(white, PorterDuff.Mode.SRC_ATOP)
            binding.title.setTextColor(white)
        } else {
            binding.cardView.setCardBackgroundColor(white)
            binding.icon.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            binding.title.setTextColor(themeColor)
        }
    }

    companion object {
        @JvmStatic
        fun onHomeFavoriteClick(
            listener: FavoriteDestinationActionListener?,
            favorite: IFavoritePlace<*>,
            layout: FavoriteDestinationIconLayout,
            sdkTagManager: SDKTagManager,
            view: View
        ) {
            // Trip parameters are cleared before the listeners hear about the newly active
            // favorite.
            Contents.get().clearTripParameters()
            listener?.onActiveFavoriteButton(favorite)
            layout.favoriteIconSelected?.onFavoriteIconSelected(layout.typeFavorite)

            // The label is compared case-insensitively with the localized home and work strings,
            // so "HOME" matches "Home". Any other label tracks nothing.
            when {
                favorite.label.equals(layout.resources.getString(com.calberio.core.R.string.home), ignoreCase = true) -> {
                    sdkTagManager.track { mixpanel(Events.FAVORITES_HOME.value) }
                }
                favorite.label.equals(layout.resources.getString(com.calberio.core.R.string.work), ignoreCase = true) -> {
                    sdkTagManager.track { mixpanel(Events.FAVORITES_WORK.value) }
                }
            }
        }

        @JvmStatic
        fun onIconClick(layout: FavoriteDestinationIconLayout, view: View) {
            // Flips the state, e.g. false becomes true, and repaints right away.
            layout.checked = !layout.isChecked

            layout.updateLayout()

            // Only a direct parent of type FavoriteDestinationIconsLayout is told about the
            // toggled type; any other parent is ignored.
            val parent: ViewParent = layout.parent
            if (parent is FavoriteDestinationIconsLayout) {
                parent.updateLayout(layout.typeFavorite)
            }

            layout.favoriteIconSelected?.onFavoriteIconSelected(layout.typeFavorite)
        }
    }
}
