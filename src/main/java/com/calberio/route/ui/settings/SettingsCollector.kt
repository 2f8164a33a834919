/*
 * Builds the journey settings list from a layout and emits the finished list downstream. For each
 * itinerary option, the view model appends matching items to one shared list. A null layout emits
 * nothing. The trip planner supplies the current walk, bike, accessibility and excluded-mode
 * choices.
 */
package com.calberio.route.ui.settings

import com.calberio.core.R
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork.Layouts.ItineraryOption
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsCollector<T>(
    private val collector: FlowCollector<List<SettingsItem>>,
    private val viewModel: JourneySettingsViewModel,
    private val tripPlanner: TripPlanner
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as LayoutItems?)?.let { layoutItems ->
            viewModel.processBikeLevels(layoutItems.itineraryOptions)
            collector.emit(
                layoutItems.itineraryOptions.fold<ItineraryOption, MutableList<SettingsItem>>(
                    mutableListOf()
                ) { settingItems, itineraryOption ->
                    settingItems.apply {
                        // The header is added only on the first option, so it always leads. An
                        // empty option list yields an empty list with no header, and that empty
                        // list is still emitted.
                        if (settingItems.isEmpty()) {
                            settingItems.add(
                                SettingsItem.Header(
                                    id = "travel-options-title",
                                    title = StringResource(R.string.traveloptions_profile_title)
                                )
                            )
                        }
                        // Each option appends through the view model in layout order, which fixes
                        // the order of the emitted list. Options without a branch here, such as
                        // MODE, add nothing at this step.
                        when (itineraryOption) {
                            ItineraryOption.TRANSITPASS -> viewModel.addSubscriptionInformation(
                                settingItems
                            )

                            ItineraryOption.AVOIDTOLLS -> viewModel.addAvoidTolls(settingItems)
                            ItineraryOption.WALKSPEED -> viewModel.addWalkSpeed(
                                settingItems,
                                tripPlanner.walkProfile
                            )

                            ItineraryOption.ACCESSIBILITY -> viewModel.addAccessibility(
                                settingItems,
                                tripPlanner.wheelchairAccessible
                            )

                            ItineraryOption.WALKDISTANCE -> viewModel.addWalkDistance(settingItems)
                            ItineraryOption.BIKELEVEL -> viewModel.addBikeLevel(
                                settingItems,
                                tripPlanner.bikeProfile
                            )

                            ItineraryOption.CRITERION -> viewModel.addCriterion(settingItems)
                            ItineraryOption.SCHOLAR -> viewModel.addAvoidScholar(settingItems)
                            else -> Unit
                        }
                    }
                }.apply {
                    // Journey modes come after all other options, unless they are loaded from config
                    if (layoutItems.itineraryOptions.contains(ItineraryOption.MODE) &&
                        !viewModel.loadModeOptionsFromConfig()
                    ) {
                        // These items are appended to the same list after the fold, so modes land
                        // last. If MODE is the only option, the list holds the header from the
                        // fold followed by the modes.
                        viewModel.addJourneyModes(this, tripPlanner.excludedModes)
                    }
                }
            )
        }
    }
}
