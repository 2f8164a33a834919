package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.HomeBottomSheetItemJourneyV2Binding

/**
 * Version 2 view binder for the [JourneyV2] home feed item.
 *
 * This class binds a [JourneyV2] model to the [HomeBottomSheetItemJourneyV2Binding] UI layout,
 * handling user interactions and formatting the journey summary for display.
 *
 * Key responsibilities:
 * - Set up item click listeners (for journey click and options menu click)
 * - Build a content description for accessibility that summarizes the journey
 * - Apply card option styles if applicable
 * - Inflate the line/mode sections into the flow layout
 *
 * @property listener Callback for journey item interactions
 * @property operators Map of operator metadata, used for line/mode visual formatting
 */
internal class JourneyV2DelegateBinder(
    private val listener: HomeItemInteraction,
    private val operators: Map<String, AppNetwork.Operator>,
) : (AdapterDelegateViewBindingViewHolder<JourneyV2, HomeBottomSheetItemJourneyV2Binding>) -> Unit {

    /**
     * Listeners are set once per holder and resolve holder.item at tap time, so recycled holders
     * report the item now bound.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<JourneyV2, HomeBottomSheetItemJourneyV2Binding>) {
        val binding = holder.binding

        // Bind click listeners for item and menu interactions
        binding.itemContainer.setOnClickListener { view -> handleJourneyV2Click(listener, holder, view) }
        binding.journeyOptions.setOnClickListener { view -> handleJourneyV2MenuClick(listener, holder, view) }

        // Everything below reruns on each rebind and must overwrite whatever a recycled view still
        // shows.
        holder.bind {
            // Uses the root view's context for both strings and the inflater, so resources match
            // the item's themed context.
            val context = holder.binding.root.context

            // Build and set a content description for accessibility
            val discourse = StringBuilder(StringBuilder(context.getString(R.string.home_bottom_sheet_header_favorite_places_description) + ".")
                .append(context.getString(R.string.start_from).format(holder.item.from)).append('.').toString())
                .append(context.getString(R.string.arrival_to).format(holder.item.to)).append('.')
                .toString()
            // Unlike the V1 binder, the summary goes straight onto the container view instead of
            // being stored on the item.
            holder.binding.itemContainer.contentDescription = discourse

            // Set bindable journey data
            holder.binding.data = holder.item

            // Inflate the journey path sections into the flow layout
            holder.item.lineModeItems
                .toModeLineSectionsList(true, 5, operators)
                .inflate(
                    holder.binding.flowLayout,
                    LayoutInflater.from(context)
                )

            // Generate content description for lines/modes
            holder.item.lineModeItems.contentDescriptionForModeLineItems(context)
                .let { contentDescription -> holder.binding.flowLayout.contentDescription = contentDescription }

            // Apply card-specific styling if any
            holder.item.cardOptions?.let { options ->
                options.applyOptionsToView(holder.binding.itemContainer)
            }
        }
    }

    companion object {

        /**
         * Invoked when a user taps the options menu on a [JourneyV2] card.
         * Triggers the [HomeItemInteraction.onJourneyV2ItemMenuClick] event.
         */
        private fun handleJourneyV2MenuClick(
            listener: HomeItemInteraction,
            holder: AdapterDelegateViewBindingViewHolder<JourneyV2, HomeBottomSheetItemJourneyV2Binding>,
            view: View,
        ) = listener.onJourneyV2ItemMenuClick(holder.item)

        /**
         * Invoked when a user taps the entire journey card itself.
         * Triggers the [HomeItemInteraction.onJourneyV2ItemClick] event.
         */
        private fun handleJourneyV2Click(
            listener: HomeItemInteraction,
            holder: AdapterDelegateViewBindingViewHolder<JourneyV2, HomeBottomSheetItemJourneyV2Binding>,
            view: View,
        ) = listener.onJourneyV2ItemClick(holder.item)

        /**
         * Constructs a human-readable content description for the modes and lines in the journey.
         *
         * Used for accessibility to describe the journey's route summary by listing each line and mode involved.
         *
         * @param context Used to access localized strings
         * @return A formatted string describing the modes and lines
         */
        private fun List<ModeLineItem>.contentDescriptionForModeLineItems(context: Context): String = StringBuilder()
            .append(context.getString(R.string.transports_use)).append(" ")
            .apply {
                // Mode is appended before line for each item, so a screen reader hears them in the
                // same order as they are shown; null parts are skipped and every entry leaves a
                // trailing space.
                this@contentDescriptionForModeLineItems.forEach { item ->
                    item.mode?.let { mode -> append(mode.getModeForAccessiblity()).append(" ") }
                    item.line?.let { line -> append(line.sname).append(" ") }
                }
            }
            .toString()
    }
}
