/*
 * Converts a provider zone response into BrandServiceZones: the operator is looked up by ID, and
 * each zone is checked and has its geometry string parsed into coordinates. A zone that fails is
 * logged and dropped rather than failing the whole result.
 */
package com.calberio.webservice.core.data.zones

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.BrandServiceZones
import com.calberio.webservice.core.data.place.toLatLngs
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.gson.registerGeokTypeAdapter

/**
 * Gson with geok adapters registered so it can read a FeatureCollection; it is built once on first
 * use and shared by all calls.
 */
private val geoGsonBuilder: Gson by lazy { registerGeokTypeAdapter(GsonBuilder()).create() }

fun ProviderZoneResponse.toBrandServiceZone(brands: Map<String, AppNetwork.Operator>): BrandServiceZones {

    // A null operatorId, or one not in brands, throws here outside the try, so the whole
    // conversion fails.
    val operator: AppNetwork.Operator = brands[operatorId]!!
    // Zones that fail to parse are logged and skipped.
    val serviceZones: List<BrandServiceZones.ServiceZone> =
            zones.mapNotNull { zone: ProviderZoneResponse.Zone ->
                try {
                    val id: String = zone.zoneId!!
                    // A missing info, color or type, or a type name that is not a Type constant,
                    // throws and drops only this zone.
                    val zoneInfo: BrandServiceZones.ServiceZone.ZoneInfo =
                            zone.zoneInfo!!.run {
                                BrandServiceZones.ServiceZone.ZoneInfo(
                                        color = color!!,
                                        type = BrandServiceZones.ServiceZone.Type.valueOf(
                                                type!!
                                        )
                                )
                            }
                    val geometries = geoGsonBuilder
                            .fromJson(zone.geometries, FeatureCollection::class.java)
                            .toLatLngs()
                    BrandServiceZones.ServiceZone(
                            id = id,
                            info = zoneInfo,
                            coordinates = geometries,
                    )
                } catch (e: Exception) {
                    Timber.e(
                            e,
                            "Invalid ProviderZoneResponse.Zone: ${ProviderZoneResponse.Zone::class.simpleName ?: "Unknown"}",
                            zone
                    )
                    // Returning null makes mapNotNull omit the zone, so if every zone fails the
                    // result has an empty list.
                    null
                }
            }

    return BrandServiceZones(
            operator = operator,
            zones = serviceZones,
    )
}
