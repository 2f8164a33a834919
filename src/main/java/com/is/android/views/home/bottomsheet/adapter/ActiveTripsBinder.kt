/*
 * Binds an ActiveWeek card: passes the item to data binding, formats its day, and fills a pager of
 * its journeys whose pages a tab strip follows.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.tools.date.DateTools

internal class ActiveTripsBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<ActiveWeek, HomeBottomSheetItemActiveTripsBinding>,
        private val listener: HomeItemInteraction
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)

        // The day is parsed as yyyy-MM-dd and rewritten in the localized pattern from the string
        // resource.
        holder.binding.date.text = DateTools.getReadableDateAsString(holder.item.day, "yyyy-MM-dd", holder.context.resources.getString(R.string.active_trip_date_time_format), holder.context)

        holder.binding.pager.pageMargin = holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)
        // A new pager adapter is built on every bind, and it must be set before the tabs are
        // linked, because the tabs are built from this adapter's pages.
        holder.binding.pager.adapter = ActiveTripsPagerAdapter(holder.context, holder.item.journeys, listener)
        holder.binding.tabLayout.setupWithViewPager(holder.binding.pager)
    }

}
