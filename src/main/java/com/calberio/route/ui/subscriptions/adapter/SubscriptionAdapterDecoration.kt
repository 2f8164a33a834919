/*
 * Builds the divider decoration for the subscriptions list: one linear divider, inset at the start
 * by the recycler start padding and drawn only under rows that are neither headers nor the
 * enable-all toggle.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.design.R
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearDividerDecoration

fun subscriptionAdapterDecorations(context: Context, adapter: AsyncListDifferDelegationAdapter<SubscriptionItem>) = listOf(
    LinearDividerDecoration.create(
        ContextCompat.getColor(context, R.color.list_divider_color),
        3,
        context.resources.getDimensionPixelSize(R.dimen.recycler_start_padding),
        decorationLookup = object : DecorationLookup {
            override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                // The row type is read from the adapter's current items on each lookup, so the
                // rule follows list updates; a position equal to itemCount is rejected before
                // indexing.
                return position != itemCount && adapter.items[position] !is SubscriptionItem.Header && adapter.items[position] !is SubscriptionItem.EnableAll
            }
        }
    )
)
