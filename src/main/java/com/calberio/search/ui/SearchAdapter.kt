/*
 * Builds the search results adapter from one delegate per SearchItem subtype. Each delegate pairs
 * a view binding inflater with a type check that claims matching items. The
 * AsyncListDifferDelegationAdapter diffs each new list with SearchItemDiff off the main thread
 * before dispatching updates. Click and menu callbacks are passed down to the delegates that
 * render clickable rows.
 */
package com.calberio.search.ui

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemHeaderBinding
import com.calberio.search.databinding.SearchItemNoResultsBinding
import com.calberio.search.databinding.SearchItemPlaceBinding
import com.calberio.search.databinding.SearchItemSearchMapBinding
import com.calberio.search.databinding.SearchItemUserPositionBinding

/**
 * Header rows only show a title, and no click handling is attached to them.
 */
fun headerDelegate() = adapterDelegateViewBinding<SearchItem.Header, SearchItem, SearchItemHeaderBinding>(
    { inflater, parent -> SearchItemHeaderBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is SearchItem.Header }
) {
    bind {
        binding.title.setText(item.title)
    }
}

/**
 * The no-result row needs no binding, so its block is empty and the inflated layout is shown as
 * is.
 */
fun noResultDelegate() = adapterDelegateViewBinding<SearchItem.NoResult, SearchItem, SearchItemNoResultsBinding>(
    { inflater, parent -> SearchItemNoResultsBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is SearchItem.NoResult }
) {
}

/**
 * All setup and binding for place rows is handled by PlaceDelegateBlock, which uses the context
 * for strings and drawables.
 */
fun placeDelegate(
    context: Context,
    onClickListener: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit
) = adapterDelegateViewBinding<SearchItem.Place, SearchItem, SearchItemPlaceBinding>(
    { inflater, parent -> SearchItemPlaceBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is SearchItem.Place },
    block = PlaceDelegateBlock(onClickListener, onRecentItemMenuClick, onDeleteFavoriteItemMenuClick, context),
)

fun userPositionDelegate(
    onClickListener: (SearchItem) -> Unit
) = adapterDelegateViewBinding<SearchItem.UserPosition, SearchItem, SearchItemUserPositionBinding>(
    { inflater, parent -> SearchItemUserPositionBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is SearchItem.UserPosition },
    block = UserPositionDelegateBlock(onClickListener)
)

fun searchMapDelegate(
    onClickListener: (SearchItem) -> Unit
) = adapterDelegateViewBinding<SearchItem.SearchMap, SearchItem, SearchItemSearchMapBinding>(
    { inflater, parent -> SearchItemSearchMapBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is SearchItem.SearchMap },
    block = SearchMapDelegateBlock(onClickListener)
)

/**
 * Each predicate checks a different subtype, so an item matches at most one delegate. onClick is
 * shared by the user position, search map and place rows.
 */
fun searchAdapter(
    context: Context,
    onClick: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit
) = AsyncListDifferDelegationAdapter(
    SearchItemDiff(),
    userPositionDelegate(onClick),
    searchMapDelegate(onClick),
    headerDelegate(),
    noResultDelegate(),
    placeDelegate(context, onClick, onRecentItemMenuClick, onDeleteFavoriteItemMenuClick)
)
