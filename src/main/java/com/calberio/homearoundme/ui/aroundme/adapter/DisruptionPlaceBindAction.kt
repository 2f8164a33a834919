/*
 * Fills a disruption row by setting views directly on every bind. The title comes from the item,
 * and the description is always the same construction text. The icon is a roadwork drawable on a
 * circle in the roadblock colour.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.homearoundme.R.color
import com.calberio.homearoundme.R.drawable
import com.calberio.homearoundme.R.string
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding

internal class DisruptionPlaceBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<DisruptionPlace, AroundMeBottomSheetItemZoneDisruptionBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // This one context is used for the drawable and the colour lookups below.
        val context = holder.binding.icon.context
        holder.binding.title.text = holder.item.title
        holder.binding.description.setText(string.aroundme_construction)
        holder.binding.icon.setImageDrawable(
            getDrawableCircle(
                context,
                drawable.ic_roadwork,
                ContextCompat.getColor(context, color.around_me_roadblock_color)
            )
        )
        // The distance is written in its plain string form, followed by " m". For example, 120
        // gives "120 m".
        holder.binding.distance.text = "${holder.item.distance} m"
    }
}
