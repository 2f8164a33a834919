package com.`is`.android.views.schedules.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesLocalityItemBinding
import com.`is`.android.views.schedules.localities.LocalitiesAdapterItem

/**
 * A locality row: its name; a recent locality (type 6) also has its menu button.
 */
class LocalityViewHolder(
    val binding: SchedulesLocalityItemBinding,
    override val menuClickListener: MenuClickListener? = null,
) : RecyclerView.ViewHolder(binding.root), RecentViewHolder {

    fun bindView(item: LocalitiesAdapterItem) {
        binding.localityName.text = item.getLocality()?.name
        if (menuClickListener != null && item.type == TYPE_RECENT_LOCALITY) {
            binding.localityMenu.visibility = View.VISIBLE
            binding.localityMenu.setOnClickListener { handleMenuClick(this, it) }
        } else {
            binding.localityMenu.visibility = View.GONE
        }
    }

    companion object {
        const val TYPE_RECENT_LOCALITY = 6

        @JvmStatic
        fun handleMenuClick(holder: LocalityViewHolder, view: View) {
            holder.menuClickListener?.onMenuClick(view, holder.adapterPosition)
        }
    }
}
