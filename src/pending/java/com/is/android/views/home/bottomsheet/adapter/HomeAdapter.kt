/*
 * Assembles the RecyclerView adapter for the home bottom sheet from one adapter delegate per
 * HomeItem kind. Each delegate is built with the view-binding DSL from an inflater, a type check
 * on the item and a binder that usually receives the HomeItemInteraction listener. homeAdapter
 * registers them in a fixed order with an AsyncListDifferDelegationAdapter, which compares
 * submitted lists through HomeItemDiffCallback and then asks the delegates in registration order
 * whether each handles an item; the first match supplies the view type. The caller's extra
 * delegates come right after the header, so they are consulted before every built-in delegate
 * except the header's.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.feature.home.HomeItem
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding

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
 * Registered first, so header items get view type 0 and are never claimed by a caller delegate.
 * Unlike every other built-in delegate, it is given no listener or other argument.
 */
private fun headerDelegate(): AdapterDelegate<List<HomeItem>> {
    // Every delegate in this file inflates with the parent view's context, so item layouts use the
    // theme of the RecyclerView they are attached to.
    return adapterDelegateViewBinding(
        viewBinding = HeaderBindingFactory,
        on = { item, _, _ -> item is HomeItem.Header },
        block = HeaderDelegateBinder,
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun infoDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    // The check ignores the list and position arguments and tests only the item's class, so an
    // Info item is drawn the same way wherever it sits in the list.
    return adapterDelegateViewBinding(
        viewBinding = InfoBindingFactory,
        on = { item, _, _ -> item is Info },
        block = InfoDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun disruptionDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    // An `is` check also accepts subtypes, so any subclass of DisruptionHomeItem is drawn by this
    // delegate unless an earlier-registered delegate accepts it first.
    return adapterDelegateViewBinding(
        viewBinding = DisruptionBindingInflater,
        on = { item, _, _ -> item is DisruptionHomeItem },
        block = DisruptionDelegateInitializer(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * The block runs once for each view holder the library creates. It wraps that holder in an
 * ActiveTripsBinder and hands it to bind, so the library calls it on every later bind with the
 * holder's current item.
 */
private fun activeTripsDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    // The type arguments are written out because the block is a lambda whose `this` is the view
    // holder, which leaves the compiler no typed binder to infer the item and binding types from.
    return adapterDelegateViewBinding<ActiveWeek, HomeItem, HomeBottomSheetItemActiveTripsBinding>(
        viewBinding = ActiveTripsBindingInflater,
        on = { item, _, _ -> item is ActiveWeek },
        block = {
            bind(ActiveTripsBinder(this, listener))
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Both journey delegates receive the same operators map from homeAdapter. Journey and JourneyV2
 * items are matched by separate class checks, so each kind gets its own layout and binder.
 */
private fun journeyDelegate(
    operators: Map<String, AppNetwork.Operator>,
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = JourneyBindingFactory,
        on = { item, _, _ -> item is Journey },
        block = JourneyDelegateBinder(listener, operators),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun journeyV2Delegate(
    operators: Map<String, AppNetwork.Operator>,
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    // JourneyV2Binder is passed as the view-binding inflater here, not as the binder; binding is
    // done by JourneyV2DelegateBinder.
    return adapterDelegateViewBinding(
        viewBinding = JourneyV2Binder,
        on = { item, _, _ -> item is JourneyV2 },
        block = JourneyV2DelegateBinder(listener, operators),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Registered before the Favorite delegate. Because the first passing check wins, this order
 * decides the outcome only for an item that satisfies both checks.
 */
private fun unsetFavoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = UnsetFavoriteViewInflater,
        on = { item, _, _ -> item is UnsetFavorite },
        block = UnsetFavoriteDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = FavoriteBindingInflater,
        on = { item, _, _ -> item is Favorite },
        block = FavoriteDelegateInitializer(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun recentDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = recentInflater,
        on = { item, _, _ -> item is Recent },
        block = recentBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun proximityDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = proximityInflater,
        on = { item, _, _ -> item is HomeProximity },
        block = proximityBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Registered after both journey delegates, so if a GuidingRoadMapJourney item also passed the
 * Journey or JourneyV2 check, it would be drawn by that earlier delegate instead.
 */
private fun guidingDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = GuidingBindingFactory,
        on = { item, _, _ -> item is GuidingRoadMapJourney },
        block = GuidingDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteLineDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = FavoriteLineBindingInflater,
        on = { item, _, _ -> item is FavoriteLine },
        block = FavoriteLineDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun proposedTripsDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = ProposedTripsBindingFactory,
        on = { item, _, _ -> item is ProposedTrip },
        block = ProposedTripsBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun favoriteScheduleDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = FavoriteScheduleBindingFactory,
        on = { item, _, _ -> item is FavoriteSchedule },
        block = FavoriteScheduleDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Registered last among the built-ins, so CardsSettings items get the highest view type. Where
 * they appear in the list depends only on the submitted data, not on this order.
 */
private fun settingsDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = settingsInflater,
        on = { item, _, _ -> item is CardsSettings },
        block = settingsBind(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun networkPlansShortcutDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = NetworkPlansShortcutBinder,
        on = { item, _, _ -> item is NetworkMapsShortcut },
        block = NetworkPlansShortcutDelegateBinder(listener),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * This is the only delegate given the LifecycleOwner that homeAdapter receives. It is forwarded
 * unchanged, together with the listener, to UserJourneyTodDelegateBinder when each holder of this
 * type is created.
 */
private fun userJourneyTodDelegate(
    listener: HomeItemInteraction,
    viewLifecycleOwner: LifecycleOwner,
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding(
        viewBinding = UserJourneyTodViewInflater,
        on = { item, _, _ -> item is UserJourneyTod },
        block = UserJourneyTodDelegateBinder(listener, viewLifecycleOwner),
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}
