/*
 * Turns a VehiclesDirection into a list of LineVehicle entries whose subtype matches its direction
 * type. Each vehicle journey is copied by id, position and bear. A journey whose conversion throws
 * yields null and is removed by mapNotNull, so the list can be shorter than vehicleJourneys, or
 * empty.
 */
@file:JvmName("LineVehicleKt")

package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection

fun VehiclesDirection.toLineVehicle(): List<LineVehicle> =
    when (direction) {
        VehiclesDirection.DirectionType.OUTWARD ->
            vehicleJourneys.mapNotNull {
                // Journeys without a position or otherwise unmappable are logged and skipped
                try {
                    // The latLng!! assertion throws for a journey with no position, and the catch
                    // below turns that into a skipped entry.
                    LineVehicle.Outward(
                        id = it.id,
                        latLng = it.latLng!!,
                        bear = it.bear
                    )
                } catch (e: Exception) {
                    Timber.e(e, "${VehiclesDirection.VehicleJourney::class.simpleName ?: "Unknown"}: $it")
                    null
                }
            }

        VehiclesDirection.DirectionType.RETURN ->
            vehicleJourneys.mapNotNull {
                try {
                    LineVehicle.Return(
                        id = it.id,
                        latLng = it.latLng!!,
                        bear = it.bear
                    )
                } catch (e: Exception) {
                    Timber.e(e, "${VehiclesDirection.VehicleJourney::class.simpleName ?: "Unknown"}: $it")
                    null
                }
            }
    }
