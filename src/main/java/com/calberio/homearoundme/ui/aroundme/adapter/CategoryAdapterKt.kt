/*
 * Builds a RecyclerView adapter that shows proximity-filter categories as icon-and-label chips and
 * diffs lists of CategoryItem.Mode on a background thread. The delegate inflates each chip, sends
 * clicks to the supplied callback, and on every bind looks up the category's color, icon and name
 * resources. setColorIcon then styles the icon in one of two ways, chosen by a boolean resource:
 * it tints a ring background and the icon by hand, or it sets the view's selected state and leaves
 * the styling to resources. onCategoryViewClick applies the same click rule to a holder it is
 * given.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.category.getColorResAndIconRes
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryModeBinding
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getCompatDrawable

fun aroundMeCategoryAdapter(
    onCategoryClicked: (category: ProximityFilters.Category?) -> Unit,
) = AsyncListDifferDelegationAdapter(
    Diff,
    categoryDelegate(
        onCategoryClicked = onCategoryClicked
    )
)

/**
 * A category chip is the same row while its category is; its selection is its content.
 */
private object Diff : DiffUtil.ItemCallback<CategoryItem.Mode>() {
    // Identity is the category alone, so a change in selectedState keeps the same row and only
    // rebinds it.
    override fun areItemsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode): Boolean = oldItem.category == newItem.category

    // Compares whole items with equals, so a toggled selection counts as changed content.
    override fun areContentsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode): Boolean = oldItem == newItem
}

private fun categoryDelegate(
    onCategoryClicked: (category: ProximityFilters.Category?) -> Unit
) = adapterDelegateViewBinding<CategoryItem.Mode, CategoryItem.Mode, AroundMeBottomSheetItemCategoryModeBinding>(
    viewBinding = { layoutInflater, root ->
        AroundMeBottomSheetItemCategoryModeBinding.inflate(layoutInflater, root, false)
    }
) {
    // Clicking the selected category clears the selection
    binding.aroundmeModeFabContainer.setOnClickListener {
        // Reads the item bound at click time, so the one listener set at creation follows
        // rebinding. Only true sends null; false or null sends the category.
        val clickedItem = item
        if (clickedItem.selectedState == true) {
            onCategoryClicked(null)
        } else {
            onCategoryClicked(clickedItem.category)
        }
    }

    bind {
        // The pair unpacks as color first, then icon.
        item.category.getColorResAndIconRes().let { (colorRes, iconRes) ->
            setColorIcon(item, binding.aroundmeModeIcon, colorRes, iconRes)
        }

        val nameRes = item.category.getNameRes()
        binding.aroundmeModeText.setText(nameRes)
    }
}

fun setColorIcon(
    item: CategoryItem.Mode,
    imageView: ImageView,
    @ColorRes colorResId: Int,
    @DrawableRes iconRes: Int
) {
    // Keyed by icon and tint list, and created anew on each call.
    val cache = HashMap<Pair<Int, ColorStateList>, Drawable?>()

    val context = imageView.context
    val white = ColorStateList.valueOf(Color.WHITE)
    val grey = context.getCompatColorList(R.color.around_me_bottom_sheet_category_icon_disabled)
    val color = context.getCompatColorList(colorResId)
    // true means this code tints the ring and icon by hand; false leaves the look to the view's
    // selected state.
    val circled = context.resources.getBoolean(R.bool.around_me_circled_modes)
    if (circled) {
        imageView.background =
            context.getCompatDrawable(DesignR.drawable.ic_ring_grey)

        when (item.selectedState) {
            // A null state is drawn as selected, so with no selection every chip shows its color
            // ring and a white icon.
            true, null -> {
                imageView.backgroundTintList = color
                imageView.setImageDrawable(
                    cache.getOrPut(iconRes to white) {
                        // mutate() gives this view its own drawable state, so tinting it does not
                        // affect other users of the same icon.
                        context.getCompatDrawable(iconRes)?.apply { mutate() }
                    }
                )
                // Comes after setImageDrawable because it tints whatever drawable the view now
                // holds.
                DrawableCompat.setTintList(imageView.drawable, white)
                DrawableCompat.setTintList(imageView.background, color)
            }
            // Unselected: the ring's tint is cleared and the icon turns grey.
            false -> {
                imageView.backgroundTintList = null
                imageView.setImageDrawable(
                    cache.getOrPut(iconRes to grey) {
                        context.getCompatDrawable(iconRes)?.apply { mutate() }
                    }
                )
                DrawableCompat.setTintList(imageView.drawable, grey)
                DrawableCompat.setTintList(imageView.background, null)
            }
        }
    } else {
        Timber.i("Not manually handling things. Setting the selected state to ${item.selectedState}")
        // null maps to selected, matching the circled branch.
        imageView.isSelected = item.selectedState ?: true
        imageView.setImageDrawable(
            context.getCompatDrawable(iconRes)
        )
        imageView.background = null
    }
}

/**
 * A category chip's click, as DelegateClickListener passes it: clicking the selected category
 * clears the selection, any other passes its category.
 */
fun onCategoryViewClick(
    holder: AdapterDelegateViewBindingViewHolder<CategoryItem.Mode, *>,
    onCategoryClicked: (category: ProximityFilters.Category?) -> Unit,
    view: View
) {
    // Same rule as the delegate's listener: a true state clears the selection, and false or null
    // passes the category.
    val clickedItem = holder.item
    if (clickedItem.selectedState == true) {
        onCategoryClicked(null)
    } else {
        onCategoryClicked(clickedItem.category)
    }
}
