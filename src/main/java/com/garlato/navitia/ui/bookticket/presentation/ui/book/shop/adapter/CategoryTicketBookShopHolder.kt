/*
 * Renders a category header whose colors follow the view's activated state. fillView sets the
 * label and installs color state lists: activated maps to the primary colors and the normal state
 * to greys. It then marks the row activated when the category is expanded. update only resets
 * activated, so a payload rebind after a toggle recolors the row without rebuilding the lists.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.HolderBookShopCategoryBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopCategoryModel

internal class CategoryTicketBookShopHolder(
    itemView: View
) : BookShopHolder(itemView) {

    companion object {
        /**
         * View type that getItemViewType returns for category entries.
         */
        const val ID = 0
    }

    private val binding = HolderBookShopCategoryBinding.bind(itemView)
    private val title: TextView = binding.textViewBookShopCategory
    private val footer: View = binding.viewBookShopCategory

    fun fillView(categoryModel: BookShopCategoryModel) {
        val stateActivatedSelected = intArrayOf(
            android.R.attr.state_activated
        )
        // State lists match in order, and an empty state set matches anything, so it must stay
        // last as the fallback.
        val stateNormal = intArrayOf()
        val ui = BookTicketUI.getInstance().bookTicketColors

        title.text = categoryModel.label
        title.setTextColor(ColorStateList(arrayOf(stateActivatedSelected, stateNormal), intArrayOf(
            ui.primaryColor.contrast,
            Color.DKGRAY)))

        // Entries of compoundDrawablesRelative can be null, hence the null-checked call.
        title.compoundDrawablesRelative.forEach {
            it?.setTintList(
                ColorStateList(arrayOf(stateActivatedSelected, stateNormal), intArrayOf(
                    ui.primaryColor.contrast,
                    Color.DKGRAY)))
        }

        title.setBackgroundTintList(ColorStateList(arrayOf(stateActivatedSelected, stateNormal), intArrayOf(
            ui.primaryColor.value,
            ContextCompat.getColor(itemView.context, R.color.colorGreyLite))))

        footer.setBackgroundTintList(ColorStateList(arrayOf(stateActivatedSelected, stateNormal), intArrayOf(
            ui.primaryColor.value,
            Color.LTGRAY)))

        // Setting activated is what switches every list above between the primary and grey colors.
        itemView.isActivated = categoryModel.expanded
    }

    /**
     * Used by the payload bind path, and relies on the state lists fillView already installed.
     */
    fun update(categoryModel: BookShopCategoryModel) {
        itemView.isActivated = categoryModel.expanded

    }
}
