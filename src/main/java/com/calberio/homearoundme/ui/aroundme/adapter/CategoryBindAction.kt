/*
 * Binds the category row, which holds its own nested list. Each bind pushes the item's category
 * modes into the shared AsyncListDifferDelegationAdapter. The inner RecyclerView is hooked to that
 * adapter only while it has none.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

class CategoryBindAction(
    private val categoryAdapter: AsyncListDifferDelegationAdapter<CategoryItem.Mode>,
    private val holder: AdapterDelegateViewBindingViewHolder<CategoryItem, AroundMeBottomSheetItemCategoryRecyclerViewBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // This runs on every bind, so the differ works out changes against the list it held
        // before.
        categoryAdapter.setItems(holder.item.items)
        holder.binding.categoryRecyclerView.apply {
            // The recycler view is set up only once, on first bind
            if (adapter == null) {
                adapter = categoryAdapter
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }
        }
    }
}
