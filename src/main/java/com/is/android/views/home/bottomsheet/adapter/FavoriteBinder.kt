/*
 * Binds a favorite card: builds its spoken description, hands the item to data binding, tints the
 * icon background by favorite kind and applies any card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.design.R as DesignR
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList

internal class FavoriteBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<Favorite, HomeBottomSheetItemFavoriteBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // Built before setData so the binding reads the new text; for example, a title of Home
        // yields the resource text, a space, Home and a period.
        holder.item.accessibilityDescription = holder.context.getString(R.string.home_bottom_sheet_favorite_item_description) + " " + holder.item.title + "."
        holder.binding.setData(holder.item)

        holder.binding.appCompatImageView.backgroundTintList = when (holder.item.favoriteIcon) {
            // Home and work favorites take the network secondary color from the theme; every other
            // icon uses the fixed favorite color.
            FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> holder.context.getThemeColorStateList(DesignR.attr.networkSecondaryColor)
            else -> holder.context.getCompatColorList(DesignR.color.favorite)
        }

        holder.item.cardOptions?.also { options ->
            options.applyOptionsToView(holder.binding.itemContainer)
        }
    }

}
