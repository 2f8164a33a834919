/*
 * Sets up each place row in the search list. Click handlers are attached once per holder, and the
 * bind block fills the row each time a SearchItem.Place is bound. The item's context (Recent,
 * Favorite or Server) decides whether the overflow button shows and which callback it fires. The
 * item's icon kind can override the title and subtitle, and it picks one of three icon sources in
 * a fixed priority: brand logo first, then a ready-made drawable, then a resource tinted over a
 * circle background. Holders are reused, so each of the three icon branches sets or clears the
 * background and tint left by a previous item.
 */
package com.calberio.search.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemPlaceBinding
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.setNullIfBlank

internal class PlaceDelegateBlock(
    private val onClickListener: (SearchItem) -> Unit,
    private val onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    private val onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit,
    private val context: Context
) : (AdapterDelegateViewBindingViewHolder<SearchItem.Place, SearchItemPlaceBinding>) -> Unit {

    /**
     * Runs when a holder is created, so the listeners below are registered once. They read item at
     * click time, which makes them act on whatever place the holder currently shows.
     */
    override fun invoke(viewBindingHolder: AdapterDelegateViewBindingViewHolder<SearchItem.Place, SearchItemPlaceBinding>) {
        with(viewBindingHolder) {
            binding.rootView.setOnClickListener(SearchClickListener(onClickListener, this, 0))
            binding.more.setOnClickListener {
                // Matches the visibility rules in bind. Recent always fires the recent-item
                // callback, Favorite reaches the delete callback only when canBeDeleted, and
                // Server does nothing because the button is hidden for it.
                when (item.context) {
                    SearchItem.Place.Context.Recent -> {
                        onRecentItemMenuClick(item)
                    }
                    is SearchItem.Place.Context.Favorite -> {
                        if (item.canBeDeleted) {
                            onDeleteFavoriteItemMenuClick(item)
                        }
                    }
                    SearchItem.Place.Context.Server -> {
                        // no op
                    }
                }
            }
            // Runs on every bind, including rebinds of a recycled holder, so visibility, texts and
            // icon state are all set again for each item.
            bind {
                binding.setData(item)
                when (item.context) {
                    is SearchItem.Place.Context.Recent -> {
                        binding.more.isVisible = true
                    }
                    is SearchItem.Place.Context.Favorite -> {
                        // A favorite that cannot be deleted has no menu action, so its button is
                        // hidden rather than left inert.
                        binding.more.isVisible = item.canBeDeleted
                    }
                    SearchItem.Place.Context.Server -> {
                        binding.more.isVisible = false
                    }
                }
                // When there is no description, the subtitle falls back to the city. The postal
                // code, after setNullIfBlank, is added in parentheses only if the result is
                // non-null; for example, city Lyon with code 69002 gives "Lyon (69002)". With no
                // description and no city the subtitle stays null and the description view is
                // hidden below.
                var title = item.name
                var subtitle = item.description
                if (subtitle == null) {
                    subtitle = item.city?.let {
                        val postalCode = item.postalCode.setNullIfBlank()
                        if (postalCode != null) it + " ($postalCode)" else it
                    }
                }
                // Each branch below sets either icon or iconRes, never both. iconColor and iconBg
                // are only read for iconRes, where iconBg (a theme attribute) wins over iconColor
                // (a color resource).
                var icon: Drawable? = null
                var iconRes: Int? = null
                var iconColor: Int? = null
                var iconBg: Int? = null
                when (item.icon) {
                    SearchItem.Place.Icon.FAVORITE_HOME -> {
                        iconRes = R.drawable.ic_fav_home
                        iconBg = com.calberio.design.R.attr.networkSecondaryColor
                        // Home and work favorites swap the name for a localized label and drop the
                        // city fallback, so only the description can appear under it.
                        title = this@PlaceDelegateBlock.context.getString(com.calberio.core.R.string.home)
                        subtitle = item.description
                    }
                    SearchItem.Place.Icon.FAVORITE_WORK -> {
                        iconRes = R.drawable.ic_fav_work
                        iconBg = com.calberio.design.R.attr.networkSecondaryColor
                        title = this@PlaceDelegateBlock.context.getString(com.calberio.core.R.string.work)
                        subtitle = item.description
                    }
                    SearchItem.Place.Icon.FAVORITE_OTHER -> {
                        iconRes = R.drawable.ic_fav_star
                        iconColor = com.calberio.design.R.color.favorite
                    }
                    SearchItem.Place.Icon.COMPANY -> {
                        iconRes = R.drawable.ic_search_company
                        iconColor = com.calberio.design.R.color.search_company
                    }
                    SearchItem.Place.Icon.RIDESHARINGPARK -> {
                        iconRes = com.calberio.core.R.drawable.ic_mode_ride_sharing_park
                        iconColor = com.calberio.design.R.color.mode_ridesharing_park
                    }
                    SearchItem.Place.Icon.POINTOFINTEREST -> {
                        // The subcategory is resolved from subCategoryId and comes back as a ready
                        // circled drawable, so no tint or background is applied to it later.
                        icon = PointOfInterestSubCategory.fromString(item.subCategoryId)
                            .getDrawableCircle(this@PlaceDelegateBlock.context)
                    }
                    SearchItem.Place.Icon.POI -> {
                        icon = ContextCompat.getDrawable(this@PlaceDelegateBlock.context, R.drawable.ic_stoparea_circled)
                    }
                    SearchItem.Place.Icon.SITE -> {
                        iconRes = R.drawable.ic_search_site
                        iconColor = com.calberio.design.R.color.search_site
                    }
                    SearchItem.Place.Icon.ADDRESS -> {
                        iconRes = R.drawable.ic_search_address_white_24dp
                        iconColor = com.calberio.design.R.color.search_address
                    }
                    SearchItem.Place.Icon.CITY -> {
                        iconRes = R.drawable.ic_search_city
                        iconColor = com.calberio.design.R.color.search_city
                    }
                    SearchItem.Place.Icon.PARK -> {
                        // Mobility modes supply their own circled drawables through
                        // getDrawableCircle, like the other icon-only branches.
                        icon = Modes.PARK.getDrawableCircle(this@PlaceDelegateBlock.context)
                    }
                    SearchItem.Place.Icon.PARK_AND_RIDE -> {
                        icon = Modes.PARKANDRIDE.getDrawableCircle(this@PlaceDelegateBlock.context)
                    }
                    SearchItem.Place.Icon.BIKESHARINGSTATION -> {
                        icon = Modes.BIKESHARINGSTATION.getDrawableCircle(this@PlaceDelegateBlock.context)
                    }
                    SearchItem.Place.Icon.CARSHARING -> {
                        iconRes = com.calberio.core.R.drawable.ic_mode_carsharingstation
                        iconColor = com.calberio.design.R.color.mode_carsharingstation
                    }
                    SearchItem.Place.Icon.SECUREBIKEPARK -> {
                        icon = Modes.SECUREBIKEPARK.getDrawableCircle(this@PlaceDelegateBlock.context)
                    }
                    SearchItem.Place.Icon.POINTOFSALE -> {
                        iconRes = com.calberio.core.R.drawable.ic_point_of_sale_black_24dp
                        iconColor = com.calberio.design.R.color.poi_point_of_sale
                    }
                }
                // override icon setup if brand is not null
                if (item.brand != null) {
                    // A brand overrides every icon choice above. Coil loads the logo URL into the
                    // view asynchronously, and the circle background and white tint from an
                    // earlier iconRes row are cleared so the logo shows untinted.
                    with(binding.icon) {
                        load(item.brand!!.logoUrl)
                    }
                    binding.icon.setBackgroundDrawable(null)
                    binding.icon.imageTintList = null
                } else if (icon != null) {
                    // A ready drawable already carries its own circle, so background and tint are
                    // cleared for the same reuse reason as the brand branch.
                    binding.icon.setImageDrawable(icon)
                    binding.icon.setBackgroundDrawable(null)
                    binding.icon.imageTintList = null
                } else if (iconRes != null) {
                    // The shared circle background is tinted with iconBg's theme color, else
                    // iconColor's color, else black, and the glyph is tinted white. For example,
                    // FAVORITE_OTHER gets a white star on the favorite color, and FAVORITE_HOME
                    // gets a white house on networkSecondaryColor.
                    binding.icon.setBackgroundResource(com.calberio.core.R.drawable.circle)
                    binding.icon.imageTintList =
                        this@PlaceDelegateBlock.context.getCompatColorList(com.calberio.design.R.color.white)
                    DrawableCompat.setTintList(
                        binding.icon.background,
                        iconBg?.let { binding.icon.context?.getThemeColorStateList(it) }
                            ?: iconColor?.let { binding.icon.context?.getCompatColorList(it) }
                            ?: ColorStateList.valueOf(Color.BLACK)
                    )
                    binding.icon.setImageResource(iconRes)
                }
                // Title and subtitle are assigned only after the icon switch, because the home and
                // work branches may replace both.
                binding.title.text = title
                binding.description.text = subtitle
                binding.description.isVisible = subtitle != null
            }
        }
    }

    companion object {

        /**
         * Forwards the item bound to the holder at call time to the callback.
         */
        inline fun handleClick(
            viewBindingHolder: AdapterDelegateViewBindingViewHolder<out SearchItem, *>,
            onClickListener: (SearchItem) -> Unit,
            it: View
        ) {
            onClickListener(viewBindingHolder.item)
        }
    }
}
