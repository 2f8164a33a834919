/*
 * Builds a list adapter that shows favourite places as cards, using FavoritePlaceDiffer to work
 * out changes between submitted lists. A single view-binding delegate takes every IFavoritePlace
 * item: it inflates a card, sets click listeners once per view holder and fills in the name,
 * subtitle and icon on each bind. Card taps are tracked through SDKTagManager and then passed to
 * the caller, while menu taps go straight to the caller with the row position. Home and work
 * favourites show a fixed label and a theme tint; other favourites show their address name and a
 * fixed colour.
 */
package com.`is`.android.views.favorites.favoritedestinations

import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.R
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.databinding.FavoriteItemBinding
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList

fun favoriteDestinationAdapter(
    onCardClicked: (IFavoritePlace<*>) -> Unit,
    onMenuClicked: (IFavoritePlace<*>, Int) -> Unit,
    sdkTagManager: SDKTagManager
): AsyncListDifferDelegationAdapter<IFavoritePlace<*>> = AsyncListDifferDelegationAdapter(
    FavoritePlaceDiffer(),
    favoritePlaceAdapterDelegate(onCardClicked, onMenuClicked, sdkTagManager)
)

fun favoritePlaceAdapterDelegate(
    onCardClicked: (IFavoritePlace<*>) -> Unit,
    onMenuClicked: (IFavoritePlace<*>, Int) -> Unit,
    sdkTagManager: SDKTagManager
): AdapterDelegate<List<IFavoritePlace<*>>> = adapterDelegateViewBinding<IFavoritePlace<*>, IFavoritePlace<*>, FavoriteItemBinding>(
    { layoutInflater, parent ->
        FavoriteItemBinding.inflate(layoutInflater, parent, false)
    },
    { item, _, _ ->
        item is IFavoritePlace<*>
    },
    block = {
        binding.cardView.setOnClickListener {
            // The event is sent before onCardClicked runs, so the tap is still recorded if the
            // callback navigates away.
            sdkTagManager.track(XitiEvents.CLICK_FAVORITES.value) {
                xiti {
                    isTicketing = false
                    type = XitiEvents.TYPE_EVENT.value
                    chapter1 = XitiChapters.MY_FAVOURITES.value
                    chapter2 = XitiChapters.PLACE.value
                }
            }
            onCardClicked(item)
        }
        binding.menu.setOnClickListener {
            // The position is read when the tap happens, so it matches the row's current place in
            // the list.
            onMenuClicked(item, adapterPosition)
        }
        bind {
            // Home and work use a localised label; other favourites use addressName, even when it
            // is null.
            binding.nameFav.text = when (item.picto) {
                FavoritePlace.Icon.HOME -> getString(R.string.home)
                FavoritePlace.Icon.WORK -> getString(R.string.work)
                else -> item.addressName
            }
            // For HOME with address "1 Main St", city "Lyon" and post code "69001", this gives "1
            // Main St, Lyon (69001)". Other favourites show only "Lyon (69001)", or an empty
            // string when the city is missing.
            binding.subtitleText.text = when (item.picto) {
                FavoritePlace.Icon.HOME,
                FavoritePlace.Icon.WORK ->
                    listOfNotNull(item.addressName, item.getCityAndPostCode()).joinToString()
                else -> item.getCityAndPostCode() ?: ""
            }
            binding.imageFav.setImageResource(FavoritesFactory.getDisplayIcon(item.picto))
            // The tint is set on every bind because holders are reused, and a leftover home tint
            // must not carry over to a plain favourite.
            binding.imageFav.backgroundTintList = when (item.picto) {
                FavoritePlace.Icon.HOME,
                FavoritePlace.Icon.WORK ->
                    context.getThemeColorStateList(com.calberio.design.R.attr.networkSecondaryColor)
                else -> context.getCompatColorList(com.calberio.design.R.color.favorite)
            }
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)

/**
 * Returns null when city is null, even if a post code exists; with no post code it returns the
 * city alone.
 */
private fun IFavoritePlace<*>.getCityAndPostCode(): String? =
    city?.let { city ->
        postCode?.let { postCode ->
            "$city ($postCode)"
        } ?: city
    }
