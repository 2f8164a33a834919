package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.calberio.core.feature.home.HomeItem
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding

/**
 * Not referenced by the delegates in this file.
 */
internal const val MAX_COUNT_TRAJETS = 3

/**
 * Builds the adapter of the home bottom sheet.
 *
 * @param [interaction] Listener that receives the events of the home items.
 * @param [operators] Map of network operators, passed to the journey delegates.
 * @param [delegates] Additional delegates, placed right after the header delegate.
 *
 * Every delegate is made of a view binding inflater, a view type check and a binder.
 */
internal fun homeAdapter(
    interaction: HomeItemInteraction,
    viewLifecycleOwner: LifecycleOwner,
    operators: Map<String, AppNetwork.Operator>,
    delegates: List<AdapterDelegate<List<HomeItem>>>,
) = AsyncListDifferDelegationAdapter(
    HomeItemDiffCallback,
    headerDelegate(),
    *delegates.toTypedArray(),
    infoDelegate(interaction),
    disruptionDelegate(interaction),
    journeyDelegate(operators, interaction),
    journeyV2Delegate(operators, interaction),
    unsetFavoriteDelegate(interaction),
    favoriteDelegate(interaction),
    recentDelegate(interaction),
    proximityDelegate(interaction),
    guidingDelegate(interaction),
    favoriteLineDelegate(interaction),
    proposedTripsDelegate(interaction),
    favoriteScheduleDelegate(interaction),
    userJourneyTodDelegate(interaction, viewLifecycleOwner),
    activeTripsDelegate(interaction),
    networkPlansShortcutDelegate(interaction),
    settingsDelegate(interaction)
)

/**
 * The header is registered first, so it gets the lowest view type and is checked before every
 * other delegate, including the extra ones passed in.
 */
private fun headerDelegate(): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = HeaderBindingFactory,
        on = { item, _, _ -> item is HomeItem.Header },
        initializerBlock = HeaderDelegateBinder,
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun infoDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = InfoBindingFactory,
        on = { item, _, _ -> item is Info },
        initializerBlock = InfoDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun disruptionDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = DisruptionBindingInflater,
        on = { item, _, _ -> item is DisruptionHomeItem },
        initializerBlock = DisruptionDelegateInitializer(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun activeTripsDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    // The type arguments are spelled out because the type check lambda does not narrow the item
    // type. Without them, `this` inside the initializer could not be typed as ActiveWeek with its
    // binding.
    return DslViewBindingListAdapterDelegate<ActiveWeek, HomeItem, HomeBottomSheetItemActiveTripsBinding>(
        binding = ActiveTripsBindingInflater,
        on = { item, _, _ -> item is ActiveWeek },
        initializerBlock = {
            bind(ActiveTripsBinder(this, listener))
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Journey and JourneyV2 are separate item types with separate layouts. Both receive the operators
 * map for their bindings.
 */
private fun journeyDelegate(
    operators: Map<String, AppNetwork.Operator>,
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = JourneyBindingFactory,
        on = { item, _, _ -> item is Journey },
        initializerBlock = JourneyDelegateBinder(listener, operators),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun journeyV2Delegate(
    operators: Map<String, AppNetwork.Operator>,
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = JourneyV2Binder,
        on = { item, _, _ -> item is JourneyV2 },
        initializerBlock = JourneyV2DelegateBinder(listener, operators),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * UnsetFavorite and Favorite are checked in that order, but each check is an exact type test, so
 * the order only matters if one type extends the other.
 */
private fun unsetFavoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = UnsetFavoriteViewInflater,
        on = { item, _, _ -> item is UnsetFavorite },
        initializerBlock = UnsetFavoriteDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = FavoriteBindingInflater,
        on = { item, _, _ -> item is Favorite },
        initializerBlock = FavoriteDelegateInitializer(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun recentDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = recentInflater,
        on = { item, _, _ -> item is Recent },
        initializerBlock = recentBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun proximityDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = proximityInflater,
        on = { item, _, _ -> item is HomeProximity },
        initializerBlock = proximityBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun guidingDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = GuidingBindingFactory,
        on = { item, _, _ -> item is GuidingRoadMapJourney },
        initializerBlock = GuidingDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteLineDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = FavoriteLineBindingInflater,
        on = { item, _, _ -> item is FavoriteLine },
        initializerBlock = FavoriteLineDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun proposedTripsDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = ProposedTripsBindingFactory,
        on = { item, _, _ -> item is ProposedTrip },
        initializerBlock = ProposedTripsBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteScheduleDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = FavoriteScheduleBindingFactory,
        on = { item, _, _ -> item is FavoriteSchedule },
        initializerBlock = FavoriteScheduleDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun settingsDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = settingsInflater,
        on = { item, _, _ -> item is CardsSettings },
        initializerBlock = settingsBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun networkPlansShortcutDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return DslViewBindingListAdapterDelegate(
        binding = NetworkPlansShortcutBinder,
        on = { item, _, _ -> item is NetworkMapsShortcut },
        initializerBlock = NetworkPlansShortcutDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun userJourneyTodDelegate(
    listener: HomeItemInteraction,
    viewLifecycleOwner: LifecycleOwner,
): AdapterDelegate<List<HomeItem>> {
    // This is the only delegate given the view lifecycle owner, so its binding can tie work to the
    // fragment's view lifecycle rather than the adapter's.
    return DslViewBindingListAdapterDelegate(
        binding = UserJourneyTodViewInflater,
        on = { item, _, _ -> item is UserJourneyTod },
        initializerBlock = UserJourneyTodDelegateBinder(listener, viewLifecycleOwner),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}
