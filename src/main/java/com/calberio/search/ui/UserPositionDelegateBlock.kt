/*
 * Sets up the user position row when its holder is created by putting a SearchClickListener with
 * the shared click callback on the root view. There is no bind block, so the row's content comes
 * from its layout alone.
 */
package com.calberio.search.ui

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemUserPositionBinding

internal class UserPositionDelegateBlock(
    private val onClickListener: (SearchItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SearchItem.UserPosition, SearchItemUserPositionBinding>) -> Unit {

    override fun invoke(viewBindingHolder: AdapterDelegateViewBindingViewHolder<SearchItem.UserPosition, SearchItemUserPositionBinding>) {
        with(viewBindingHolder) {
            binding.rootView.setOnClickListener(SearchClickListener(onClickListener, this, 2))
        }
    }

    companion object {

        inline fun handleClick(
            viewBindingHolder: AdapterDelegateViewBindingViewHolder<out SearchItem, *>,
            onClickListener: (SearchItem) -> Unit,
            it: View
        ) {
            // Passes whatever item the holder holds at call time to the callback.
            onClickListener(viewBindingHolder.item)
        }
    }
}
