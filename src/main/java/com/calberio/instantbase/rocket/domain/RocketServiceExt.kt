/*
 * Maps each RocketService value to the resources a card uses to show it: a color, a filled icon,
 * an outline icon, a display name and, for providers, a logo string. Every mapping except
 * getDrawableUri is a when with no else branch, so adding a value to RocketService stops
 * compilation until each of those functions handles it. Only PROVIDER reads the RocketItem.Card,
 * taking its name, logo and mode from card.provider. All other values map to fixed resources.
 * Unqualified R is the core module; design and rocket-module resources are written with their full
 * package.
 */
package com.calberio.instantbase.rocket.domain

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawable
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.calberio.model.core.data.layouts.RocketService.*

@ColorRes
fun RocketService.getColorRes(): Int {
    // CARRENTAL and CARSHARING share the same car-sharing station color, so only their icons and
    // names tell them apart.
    return when (this) {
        PROVIDER -> com.calberio.instantbase.rocket.R.color.rocket_service_provider
        BIKE -> com.calberio.design.R.color.mode_bike
        RIDEHAILING -> com.calberio.design.R.color.mode_vtc
        BUS -> com.calberio.design.R.color.mode_bus
        CARSHARING -> com.calberio.design.R.color.mode_carsharingstation
        RIDESHARING -> com.calberio.design.R.color.mode_ridesharing
        KICKSCOOTER -> com.calberio.design.R.color.mode_kickscooter
        PARK -> com.calberio.design.R.color.mode_park
        SHOP -> R.color.poi_shop
        SCOOTER -> com.calberio.design.R.color.mode_scooter
        EXTERNAL_TICKETING -> com.calberio.design.R.color.rocket_service_external_ticketing
        FLIGHT -> com.calberio.design.R.color.mode_flight
        TRAIN -> com.calberio.design.R.color.mode_train
        CARRENTAL -> com.calberio.design.R.color.mode_carsharingstation
        TC -> com.calberio.design.R.color.mode_public_transport
    }
}

@DrawableRes
fun RocketService.getDrawable(card: RocketItem.Card): Int {
    return when (this) {
        // Uses the icon for the provider's transport mode through the imported getDrawable
        // extension. If the card has no provider, or the provider has no mode, the bus icon is
        // shown instead.
        PROVIDER -> card.provider?.mode?.getDrawable() ?: R.drawable.ic_mode_bus
        BIKE -> R.drawable.ic_mode_bike
        RIDEHAILING -> R.drawable.ic_mode_vtc
        BUS -> R.drawable.ic_mode_bus
        CARSHARING -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_carsharing
        RIDESHARING -> R.drawable.ic_mode_ridesharing
        KICKSCOOTER -> R.drawable.ic_mode_kickscooter
        PARK -> R.drawable.ic_mode_park
        SHOP -> R.drawable.ic_poi_shop
        SCOOTER -> R.drawable.ic_mode_scooter
        EXTERNAL_TICKETING -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_etickets
        FLIGHT -> R.drawable.ic_mode_flight
        TRAIN -> R.drawable.ic_mode_train
        CARRENTAL -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_car_rental
        TC -> R.drawable.ic_mode_public_transport
    }
}

fun RocketService.getDrawableUri(card: RocketItem.Card): String? {
    // Returns a value only for PROVIDER, and only when the card's provider has a logo. Every other
    // service yields null through the else branch, and so will any value added later, because this
    // when does not force a new case.
    return when (this) {
        PROVIDER -> card.provider?.logo
        else -> null
    }
}

@DrawableRes
fun RocketService.getOutlineDrawable(): Int {
    // Not every entry has its own outline asset: PROVIDER gets a plain circle, while BUS and
    // RIDESHARING reuse their filled mode icons.
    return when (this) {
        PROVIDER -> R.drawable.circle
        BIKE -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_bike_outline
        RIDEHAILING -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_vtc_outline
        BUS -> R.drawable.ic_mode_bus
        CARSHARING -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_carsharing_outline
        RIDESHARING -> R.drawable.ic_mode_ridesharing
        KICKSCOOTER -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_kickscooter_outline
        PARK -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_parking_outline
        SHOP -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_shop_outline
        SCOOTER -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_scooter_outline
        EXTERNAL_TICKETING -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_etickets_outline
        FLIGHT -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_flight_outline
        TRAIN -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_train_outline
        CARRENTAL -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_car_rental_outline
        TC -> com.calberio.instantbase.rocket.R.drawable.ic_rocket_tc_outline
    }
}

/**
 * Strings are looked up through the given context, so the name follows that context's locale.
 */
fun RocketService.resolveName(context: Context, card: RocketItem.Card): String {
    return when (this) {
        // Falls back to the platform's generic unknown-name string when the card has no provider
        // or the provider has no name, so the result is never null.
        PROVIDER -> card.provider?.name ?: context.getString(android.R.string.unknownName)
        BIKE -> context.getString(R.string.mode_bike_sharing)
        RIDEHAILING -> context.getString(R.string.service_ride_hailing)
        BUS -> context.getString(R.string.mode_bus)
        CARSHARING -> context.getString(R.string.mode_carsharing)
        RIDESHARING -> context.getString(R.string.mode_ride_sharing)
        KICKSCOOTER -> context.getString(R.string.mode_kickscooter)
        PARK -> context.getString(R.string.mode_park)
        SHOP -> context.getString(R.string.shop)
        SCOOTER -> context.getString(R.string.mode_scooter)
        EXTERNAL_TICKETING -> context.getString(R.string.rockethub_service_externalticketing)
        FLIGHT -> context.getString(com.calberio.instantbase.rocket.R.string.rocket_service_flight)
        TRAIN -> context.getString(R.string.mode_train)
        CARRENTAL -> context.getString(com.calberio.instantbase.rocket.R.string.rocket_service_carrental)
        TC -> context.getString(com.calberio.instantbase.rocket.R.string.rocket_service_tc)
    }
}
