/*
 * Declares one callback per kind of click on a home bottom sheet card. Binders such as
 * NetworkPlansShortcutDelegateBinder hold an implementation and call it with the clicked item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.model.core.data.plans.PlanInfo
import com.`is`.android.data.ridesharing.RidesharingAd

/**
 * Receives the clicks on the items of the home bottom sheet.
 */
interface HomeItemInteraction {
    fun onInfoItemClick(item: Info)
    fun onInfoItemMenuClick(item: Info)
    fun onDisruptionItemClick(item: DisruptionHomeItem)
    /**
     * The alert flag comes as its own argument, so the receiver does not read it from the journey.
     */
    fun onJourneyItemClick(item: Journey, hasAlertDisruption: Boolean)
    fun onJourneyItemMenuClick(item: Journey)
    fun onJourneyV2ItemClick(item: JourneyV2)
    fun onJourneyV2ItemMenuClick(item: JourneyV2)
    fun onFavoriteItemClick(item: Favorite)
    fun onFavoriteItemMenuClick(item: Favorite)
    /**
     * The add click gets the UnsetFavorite placeholder, not a Favorite.
     */
    fun onFavoriteItemAddClick(item: UnsetFavorite)
    fun onFavoriteLineItemClick(item: FavoriteLine)
    fun onFavoriteScheduleItemClick(item: FavoriteSchedule, isNextFeatureEnabled: Boolean)
    fun onFavoriteScheduleMenuItemClick(item: FavoriteSchedule)
    fun onGuidingRoadMapItemClick(item: GuidingRoadMapJourney)
    fun onTripItemClick(item: RidesharingAd)
    fun onCreateTripClick(item: ProposedTrip)
    fun onActiveTripItemClick(item: UserJourneyRidesharing)
    fun onUserJourneyTodClick(item: UserJourneyTod)
    fun onUserJourneyLiveTodClick(item: UserJourneyTod)
    /**
     * Carries no item, only the plan source of the pressed shortcut button (schematic, local or
     * regional).
     */
    fun onNetworkMapsShortcutItemClicked(source: PlanInfo.Source)
}
