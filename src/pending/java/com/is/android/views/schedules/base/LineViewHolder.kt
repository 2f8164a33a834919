package com.`is`.android.views.schedules.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.databinding.LineItemV2Binding
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem

/**
 * A line row (its short name is set by the delegate): the line icon with its disruption marker and
 * the sub-network; a recent line (type 2) also has its menu button.
 */
class LineViewHolder(
    val binding: LineItemV2Binding,
    override val menuClickListener: MenuClickListener? = null,
) : RecyclerView.ViewHolder(binding.root), RecentViewHolder {

    fun bindView(item: LinesAdapterItem) {
        val line: Line = item.line ?: return
        binding.lineInfoView.build(
            line.id,
            line.getLineColor(),
            line.getTextLineColor(),
            line.sname,
            line.imageTimestamp,
            line.imageName,
            item.disruptions?.category,
            item.disruptions?.criticity,
            false,
        )
        binding.subnetworkName.text = line.subnetworkname
        binding.subnetworkName.visibility = if (line.subnetworkname.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.lineAccessibilityInfo.visibility = View.GONE
        if (menuClickListener != null && item.type == TYPE_RECENT_LINE) {
            binding.lineMenu.visibility = View.VISIBLE
            binding.lineMenu.setOnClickListener { handleMenuClick(this, it) }
        } else {
            binding.lineMenu.visibility = View.GONE
        }
    }

    companion object {
        const val TYPE_RECENT_LINE = 2

        @JvmStatic
        fun handleMenuClick(holder: LineViewHolder, view: View) {
            holder.menuClickListener?.onMenuClick(view, holder.adapterPosition)
        }
    }
}
