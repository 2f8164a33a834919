/*
 * Fills one menu row from a BottomSheetMenuItem. It holds the shared BottomSheetMenuViewModel so a
 * tap can close the sheet.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.databinding.BottomSheetMenuItemBinding

/**
 * One item of the menu: its icon, prefix and label in the item's colour. A tap runs the item's
 * interaction and hides the menu.
 */
class BottomSheetMenuViewHolder(
    private val viewModel: BottomSheetMenuViewModel,
    private val binding: BottomSheetMenuItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BottomSheetMenuItem) {
        val context = binding.root.context
        val color = ContextCompat.getColor(context, item.color)
        // overrideLabel, when set, replaces the label resource.
        val label = item.overrideLabel ?: item.label.getString(context)
        // A prefix is joined with one space; for example, prefix "Buy" and label "ticket" show
        // "Buy ticket".
        binding.label.text = item.prefixText?.let { "${it.getString(context)} $label" } ?: label
        binding.label.setTextColor(color)
        // The GONE branch is needed because rows are reused, and a row may have shown an icon for
        // an earlier item.
        if (item.icon != null) {
            binding.icon.setImageResource(item.icon)
            binding.icon.imageTintList = ColorStateList.valueOf(color)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        // The listener is replaced on each bind. The item's interaction runs before the menu is
        // hidden.
        binding.root.setOnClickListener {
            item.interaction()
            viewModel.hide()
        }
    }
}
