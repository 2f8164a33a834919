package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

/**
 * Binding logic for displaying a [Journey] item in a RecyclerView.
 *
 * Handles UI setup for journey display and user interaction (clicks, descriptions, mode/line display).
 */
internal class JourneyDelegateBinder(
    private val listener: HomeItemInteraction,
    private val operators: Map<String, AppNetwork.Operator>,
) : (AdapterDelegateViewBindingViewHolder<Journey, HomeBottomSheetItemJourneyBinding>) -> Unit {

    /**
     * Runs once per created view holder, not per bound item; listeners read holder.item when
     * tapped, so they always act on the item currently bound rather than the one present at
     * creation.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Journey, HomeBottomSheetItemJourneyBinding>) {
        val binding = holder.binding

        // Set click listeners
        binding.itemContainer.setOnClickListener { view -> handleJourneyItemClick(listener, holder, binding, view) }
        // Menu taps report only the item, unlike the container tap, which also passes the alert
        // icon visibility.
        binding.journeyOptions.setOnClickListener { view -> handleJourneyMenuClick(listener, holder, view) }

        // The bind block runs on every rebind, so each step here must fully overwrite state left
        // by a previously shown item.
        holder.bind {
            // Build the journey description from its origin and destination
            val builder = StringBuilder(StringBuilder(holder.context.getString(R.string.home_bottom_sheet_header_favorite_places_description) + ".")
                .append(holder.context.getString(R.string.start_from).format(holder.item.from)).append('.').toString())
                .append(holder.context.getString(R.string.arrival_to).format(holder.item.to)).append('.')

            // Writes the description back onto the item before it is assigned to the binding, so
            // the layout sees the current text through data.
            holder.item.description = builder.toString()

            // Bind item to data binding variable
            holder.binding.data = holder.item

            // Display ModeLine items in flow layout
            holder.binding.modesLinesFlowLayout.run {
                // Clearing first matters because recycled views would otherwise keep the previous
                // item's mode and line chips.
                clear()
                setItems(holder.item.lineModeItems, operators)
                // Assigned on every bind so a recycled view never announces the previous journey's
                // transports.
                contentDescription = holder.item.lineModeItems.contentDescriptionForModeLineItems(context)
            }

            // Apply custom card options if present
            holder.item.cardOptions?.let { options -> options.applyOptionsToView(holder.binding.itemContainer) }
        }
    }

    companion object {
        /**
         * Handles click on the menu (overflow) icon for a journey item.
         */
        private fun handleJourneyMenuClick(
            listener: HomeItemInteraction,
            holder: AdapterDelegateViewBindingViewHolder<Journey, HomeBottomSheetItemJourneyBinding>,
            view: View,
        ) = listener.onJourneyItemMenuClick(holder.item)

        /**
         * Handles click on a journey item.
         * Determines if alert disruption is visible and passes that to listener.
         */
        private fun handleJourneyItemClick(
            listener: HomeItemInteraction,
            holder: AdapterDelegateViewBindingViewHolder<Journey, HomeBottomSheetItemJourneyBinding>,
            binding: HomeBottomSheetItemJourneyBinding,
            view: View,
        ) = listener.onJourneyItemClick(holder.item, binding.ivJourneyAlertDisruption.isVisible)

        /**
         * Builds an accessibility-friendly content description for all ModeLineItems.
         *
         * Includes the mode and line names to help screen readers describe the journey.
         */
        private fun List<ModeLineItem>.contentDescriptionForModeLineItems(context: Context): String {
            // Each mode and line is followed by a space, so the result always ends with a trailing
            // space; an empty list yields just the prefix and one space.
            val builder = StringBuilder()
            builder.append(context.getString(R.string.transports_use)).append(" ")
            forEach { item ->
                item.mode?.let { builder.append(it.getModeForAccessiblity()).append(" ") }
                // Items with neither mode nor line contribute nothing; a null value is skipped,
                // not announced.
                item.line?.let { builder.append(it.sname).append(" ") }
            }
            return builder.toString()
        }
    }
}
