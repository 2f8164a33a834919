/*
 * Sets up the search map row when its holder is created. The row has no bind block, so a
 * SearchClickListener on the root view, built from the shared callback and the holder, is all the
 * setup it gets.
 */
package com.calberio.search.ui

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemSearchMapBinding

internal class SearchMapDelegateBlock(
    private val onClickListener: (SearchItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SearchItem.SearchMap, SearchItemSearchMapBinding>) -> Unit {

    override fun invoke(viewBindingHolder: AdapterDelegateViewBindingViewHolder<SearchItem.SearchMap, SearchItemSearchMapBinding>) {
        with(viewBindingHolder) {
            binding.rootView.setOnClickListener(SearchClickListener(onClickListener, this, 1))
        }
    }

    companion object {

        inline fun handleClick(
            viewBindingHolder: AdapterDelegateViewBindingViewHolder<out SearchItem, *>,
            onClickListener: (SearchItem) -> Unit,
            it: View
        ) {
            // Hands the holder's current item, read at call time, to the callback.
            onClickListener(viewBindingHolder.item)
        }
    }
}
