/*
 * Inflates the category row binding with the given inflater and parent. attachToParent is false
 * because the RecyclerView adds the row itself, while the parent still supplies the layout params.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

object CategoryViewBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemCategoryRecyclerViewBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemCategoryRecyclerViewBinding {
        return AroundMeBottomSheetItemCategoryRecyclerViewBinding.inflate(inflater, root, false)
    }
}
