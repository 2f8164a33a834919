/*
 * Streams one brand's zones from the zones store and rebuilds them as colored map polygons. The
 * store request reads from cache and only fetches when nothing is cached, because refresh is
 * false. Inside the mapData lambda, each zone gets a stroke color from its info and a
 * half-transparent fill. Each of the zone's coordinate sets then becomes one polygon.
 */
package com.calberio.homearoundme.domain

import androidx.core.graphics.ColorUtils
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.log.Timber
import com.calberio.repository.core.zones.data.ZonesRepository
import com.`is`.android.sharedextensions.mapData
import com.`is`.android.sharedextensions.parseColor
import kotlinx.coroutines.flow.Flow

class GetBrandServiceZonesUseCase(
    private val repository: ZonesRepository
) {

    operator fun invoke(
        brandId: String
    ): Flow<StoreResponse<BrandServicePolygons>> =
        repository.getZones().stream(StoreRequest.cached(brandId, refresh = false))
            .mapData { brand ->

                val operator = brand.operator

                // Keeps input order and adds one ServiceZone per brand zone, even when none of its
                // coordinate sets convert; such a zone ends up with an empty polygons list.
                val polygons = mutableListOf<BrandServicePolygons.ServiceZone>()

                brand.zones.forEach { zone ->

                    val strokeColor = zone.info.color.parseColor(android.graphics.Color.WHITE)
                    // Alpha 127 of 255 is about 50 percent opacity, so the white fallback
                    // 0xFFFFFFFF becomes the fill 0x7FFFFFFF.
                    val fillColor = ColorUtils.setAlphaComponent(strokeColor, 127)

                    val id = zone.id
                    val type = zone.info.type
                    polygons += BrandServicePolygons.ServiceZone(
                        id = id,
                        type = type,
                        polygons = zone.coordinates.mapNotNull { coordinates ->
                            // Invalid coordinate sets are logged and skipped
                            try {
                                ZoneShape.Polygon(coordinates, strokeColor, fillColor)
                            } catch (e: Exception) {
                                Timber.e(e, List::class.simpleName ?: "Unknown", coordinates)
                                null
                            }
                        }
                    )
                }

                BrandServicePolygons(
                    operator = operator,
                    zones = polygons
                )
            }

}
