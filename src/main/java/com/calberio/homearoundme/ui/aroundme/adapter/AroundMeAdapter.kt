/*
 * Builds the adapter for the around-me bottom sheet list. It is a single
 * AsyncListDifferDelegationAdapter over ListItem that diffs each new list in the background with
 * AroundMeDiffCallback and hands every item to the delegate registered for its concrete class.
 * Most delegates only inflate a row binding and send taps to the one onItemClicked callback.
 * Several others pass setup to separate binder or initializer objects, and four of those also get
 * the caller's RecycledViewPool. The category row nests a second adapter, built once from
 * onCategoryClicked, inside its own RecyclerView, and onItemViewClick offers the same click
 * routing as a standalone function.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemDisruptionPlaceBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterSharingBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfoBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemProximityBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemProximityRecyclerViewBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingActionBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemTodZoneBinding
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * Every row type except the category row reports taps through onItemClicked; the category row's
 * nested adapter reports through onCategoryClicked instead. The returned adapter starts with an
 * empty list and shows items only after the caller passes them to setItems.
 */
fun aroundMeAdapter(
    onCategoryClicked: (category: ProximityFilters.Category?) -> Unit,
    onItemClicked: (listItem: ListItem) -> Unit,
    viewPool: RecycledViewPool
): AsyncListDifferDelegationAdapter<ListItem> {

    // Each delegate claims items by their class, and the library gives each delegate its own view
    // type in the order listed. If two delegates matched one item, the earlier one would win. An
    // item whose class no delegate covers has no row, and the adapter throws when it looks up that
    // item's view type.
    return AsyncListDifferDelegationAdapter(
        AroundMeDiffCallback,
        categoryDelegate(aroundMeCategoryAdapter(onCategoryClicked)),
        bikeDelegate(onItemClicked),
        bikeRentalAgencyDelegate(onItemClicked),
        secureBikePark(onItemClicked),
        bikeSharingDelegate(onItemClicked),
        kickscooterStationDelegate(onItemClicked),
        carSharingDelegateV2(onItemClicked),
        lineStopPointDelegate(onItemClicked, viewPool),
        stopAreaDelegate(onItemClicked, viewPool),
        stopPointDelegate(onItemClicked, viewPool),
        moreInfoDelegate(onItemClicked),
        parkAndRideDelegate(onItemClicked),
        parkDelegate(onItemClicked),
        chargingStationDelegate(onItemClicked),
        pointOfSaleDelegate(onItemClicked),
        freeFloatingDelegate(onItemClicked),
        rideSharingStationDelegate(onItemClicked, viewPool),
        rideSharingParkDelegate(onItemClicked),
        rideSharingAdDelegate(onItemClicked),
        todZoneDelegate(onItemClicked),
        disruptionPlaceDelegate(onItemClicked),
        pointOfInterestDelegate(onItemClicked)
    )
}

/**
 * The binding is inflated without attaching it to the parent, because RecyclerView adds holder
 * views itself. This block runs once for each created holder, and it sets no bind block, so
 * nothing here copies BikePark fields into the views.
 */
private fun bikeDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<BikePark, ListItem, AroundMeBottomSheetItemBikeBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemBikeBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener is installed once per holder but reads item only when tapped. A recycled
        // holder therefore reports whichever BikePark it is bound to at that moment, not the one
        // it held when created.
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Same click-only pattern as the bike row: the listener reads the currently bound BikeRentalAgency
 * at tap time.
 */
private fun bikeRentalAgencyDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<BikeRentalAgency, ListItem, AroundMeBottomSheetItemBikeRentalAgencyBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemBikeRentalAgencyBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * The binding, the inflater and the per-holder setup all come from separate objects.
 * onClickListener reaches these rows only through the initializer it is passed to.
 */
private fun bikeSharingDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<BikeSharingStation, ListItem, AroundMeBottomSheetItemBikeSharingStationBinding>(
        BikeSharingStationBinder, layoutInflater = BikeSharingStationInflater, block = BikeSharingStationInitializer(onClickListener)
    )

/**
 * As with bike sharing, the click callback is reachable only through CarSharingDelegateBinder;
 * this function adds no listener of its own.
 */
private fun carSharingDelegateV2(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<CarSharingStation, ListItem, AroundMeBottomSheetItemCarSharingStationBinding>(
        CarSharingStationBinder, layoutInflater = CarSharingStationInflater, block = CarSharingDelegateBinder(onClickListener)
    )

/**
 * This delegate takes an adapter that is already built instead of creating one, so every holder it
 * creates is given that same nested adapter instance.
 */
private fun categoryDelegate(categoryAdapter: AsyncListDifferDelegationAdapter<CategoryItem.Mode>) =
    adapterDelegateViewBinding<CategoryItem, ListItem, AroundMeBottomSheetItemCategoryRecyclerViewBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemCategoryRecyclerViewBinding.inflate(layoutInflater, root, false) }
    ) {
        val recycler = binding.categoryRecyclerView
        // The adapter is set here, once per holder, so a rebind only swaps the item list and does
        // not replace the adapter.
        recycler.adapter = categoryAdapter
        // With more than five categories, pad each side by half of a fifth of the width
        recycler.post {
            // The posted runnable runs after layout, when width has been measured. It runs once
            // per holder, not on every bind, and a missing adapter counts as zero items.
            val size = recycler.adapter?.itemCount ?: 0
            val padding = if (size > 5) {
                // Integer division: a list 1080 pixels wide showing 7 categories gets 1080 / 5 =
                // 216, then 216 / 2 = 108 pixels on each side. With exactly 5 categories the
                // padding is 0.
                recycler.width / 5 / 2
            } else 0

            // Applying zero here also clears any side padding from before; top and bottom are
            // always set to 0.
            recycler.setPadding(padding, 0, padding, 0)
            // Returns the nested list to its first category after the padding has changed.
            recycler.smoothScrollToPosition(0)
        }
        bind {
            // setItems gives item.items to the async differ, which computes the diff in the
            // background and applies it later. notifyDataSetChanged then rebinds every nested row
            // from whatever list the differ holds at that moment.
            categoryAdapter.setItems(item.items)
            categoryAdapter.notifyDataSetChanged()
        }
    }


/**
 * Charging stations, points of sale and ride sharing parks all inflate the same proximity layout.
 * Each delegate still gets its own view type, so a holder made for one of these types is never
 * rebound to another.
 */
private fun chargingStationDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<ChargingStation, ListItem, AroundMeBottomSheetItemProximityBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemProximityBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Click-only row: the tap passes the currently bound DisruptionPlace to the shared callback.
 */
private fun disruptionPlaceDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<DisruptionPlace, ListItem, AroundMeBottomSheetItemDisruptionPlaceBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemDisruptionPlaceBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Same pattern for free-floating vehicles; nothing here fills the row's views from the item.
 */
private fun freeFloatingDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<FreeFloatingVehicle, ListItem, AroundMeBottomSheetItemFreeFloatingBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemFreeFloatingBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Kick scooter stations follow the click-only pattern; the item is read at tap time, not captured
 * at creation.
 */
private fun kickscooterStationDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<KickScooterStation, ListItem, AroundMeBottomSheetItemKickscooterSharingBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemKickscooterSharingBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Inflation is written inline, while holder setup goes to LineStopPointDelegateBinder together
 * with the callback and viewPool. The same pool object is also passed to the stop area, stop point
 * and ride sharing station delegates.
 */
private fun lineStopPointDelegate(onClickListener: (ListItem) -> Unit,
                                  viewPool: RecycledViewPool) =
    adapterDelegateViewBinding<ClusteredLineStopPoint, ListItem, AroundMeBottomSheetItemLineStopPointBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemLineStopPointBinding.inflate(layoutInflater, root, false) },
        block = LineStopPointDelegateBinder(onClickListener, viewPool)
    )

/**
 * The footer info item goes to the same onItemClicked callback as the place rows, and arrives
 * there as a plain ListItem.
 */
private fun moreInfoDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<FooterItem.Info, ListItem, AroundMeBottomSheetItemMoreInfoBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemMoreInfoBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Built from three named objects instead of inline lambdas: one creates the binding, one supplies
 * the inflater, and ParkAndRideBinder, the only one given onClickListener, sets up each holder.
 */
private fun parkAndRideDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<ParkAndRide, ListItem, AroundMeBottomSheetItemParkAndRideBinding>(
        ParkAndRideBindingFactory, layoutInflater = ParkAndRideLayoutInflaterProvider, block = ParkAndRideBinder(onClickListener)
    )

/**
 * Parks use their own row (name, distance, free spaces when known), unlike charging stations and
 * points of sale, which use the full proximity layout.
 */
private fun parkDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<Park, ListItem, AroundMeBottomSheetItemParkBinding>(
        ParkBindingFactory, layoutInflater = ParkLayoutInflaterProvider, block = ParkDelegateBinder(onClickListener)
    )

/**
 * Points of interest use the same three-object setup as parks, and the click callback reaches them
 * only through PointOfInterestDelegateBinder.
 */
private fun pointOfInterestDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<PointOfInterest, ListItem, AroundMeBottomSheetItemPointOfInterestBinding>(
        PointOfInterestBindingFactory, layoutInflater = PointOfInterestInflater, block = PointOfInterestDelegateBinder(onClickListener)
    )

/**
 * Second user of the shared proximity layout; its view type stays separate from charging stations
 * and ride sharing parks.
 */
private fun pointOfSaleDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<PointOfSale, ListItem, AroundMeBottomSheetItemProximityBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemProximityBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * The ride sharing ad row is clickable like a place row; its item goes to onItemClicked unchanged.
 */
private fun rideSharingAdDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<RideSharingAd, ListItem, AroundMeBottomSheetItemRideSharingActionBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemRideSharingActionBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Third user of the proximity layout; a tap reports the RideSharingPark bound at that moment.
 */
private fun rideSharingParkDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<RideSharingPark, ListItem, AroundMeBottomSheetItemProximityBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemProximityBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Setup is delegated to RideSharingStationDelegateFunction, which receives the shared viewPool
 * together with the click callback.
 */
private fun rideSharingStationDelegate(onClickListener: (ListItem) -> Unit,
                                       viewPool: RecycledViewPool) =
    adapterDelegateViewBinding<RideSharingStation, ListItem, AroundMeBottomSheetItemRideSharingStationBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemRideSharingStationBinding.inflate(layoutInflater, root, false) },
        block = RideSharingStationDelegateFunction(onClickListener, viewPool)
    )

/**
 * Click-only secure bike park row, registered right after the bike rental agency delegate in
 * aroundMeAdapter.
 */
private fun secureBikePark(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<SecureBikePark, ListItem, AroundMeBottomSheetItemSecureBikeParkBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemSecureBikeParkBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * Stop areas are inflated inline and set up by StopAreaDelegateBinder, which is handed the same
 * pool as the other stop rows.
 */
private fun stopAreaDelegate(onClickListener: (ListItem) -> Unit,
                             viewPool: RecycledViewPool) =
    adapterDelegateViewBinding<StopArea, ListItem, AroundMeBottomSheetItemLineStopAreaBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemLineStopAreaBinding.inflate(layoutInflater, root, false) },
        block = StopAreaDelegateBinder(onClickListener, viewPool)
    )

/**
 * Stop points pass the callback and the shared pool to StopPointDelegateLambda; this function
 * attaches no listener of its own.
 */
private fun stopPointDelegate(onClickListener: (ListItem) -> Unit,
                              viewPool: RecycledViewPool) =
    adapterDelegateViewBinding<StopPoint, ListItem, AroundMeBottomSheetItemStopPointBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemStopPointBinding.inflate(layoutInflater, root, false) },
        block = StopPointDelegateLambda(onClickListener, viewPool)
    )

/**
 * Click-only TodZone row; the listener is added once per holder and reads the bound item when
 * tapped.
 */
private fun todZoneDelegate(onClickListener: (ListItem) -> Unit) =
    adapterDelegateViewBinding<TodZone, ListItem, AroundMeBottomSheetItemTodZoneBinding>(
        { layoutInflater, root -> AroundMeBottomSheetItemTodZoneBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener { onClickListener(item) }
    }

/**
 * A proximity row's click, as DelegateClickListener passes it: the callback gets the item bound to
 * the holder when the click happens.
 */
fun onItemViewClick(
    holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>,
    onClickListener: (ListItem) -> Unit,
    view: View
) {
    // The holder is typed out ListItem, so its item reads as a ListItem and can go straight to the
    // callback whatever concrete row type it serves.
    onClickListener(holder.item)
}
