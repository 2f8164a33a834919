/*
 * Defines the base type for around-me map markers and the functions that build and configure one
 * from a Point. toMapProximityItem resolves the point's operator and derives its categories by
 * matching the point against the proximity filters. It then converts the point into the matching
 * MapItem subclass. When a cluster configuration is given, it calls applyClusteringConfig to set
 * the zoom ranges. Those ranges are lateinit, so isInFullRange and isInSmallRange work only after
 * clustering was applied.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.model.proximity.ClusterLevel

/**
 * Joins the around-me item contracts with QuadPoint, so the same object can be indexed in a
 * quadtree and shown as a marker.
 */
abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized, AroundMeItem.Branded, QuadPoint {

    /**
     * Category type
     */
    override val type: Class<out ProximityFilters.Type>?
        get() = super<AroundMeItem.Categorized>.type

    /**
     * Marker Types
     */
    var markerType: MarkerType = MarkerType.UNDEFINED

    /**
     * Full marker display
     */
    lateinit var fullRange: Pair<Int, Int>

    /**
     * Reduce marker dislay
     */
    lateinit var smallRange: Pair<Int, Int>

    /**
     * Icon to use for map item
     */
    @get:DrawableRes
    abstract val iconRes: Int

    /**
     * Color to use for map item
     */
    @get:ColorRes
    abstract val colorRes: Int

    abstract override val id: String

    /**
     * Source of the quadtree coordinates below: latitude becomes x and longitude becomes y.
     * FavoritePlace fills it by default from its stored favorite.
     */
    abstract val latLng: LatLng

    /**
     * QuadTree value X
     */
    override val x: Double
        get() = latLng.latitude

    /**
     * QuadTree value Y
     */
    override val y: Double
        get() = latLng.longitude

    /**
     * Return true if [this] can be displayed at given zoom percentage
     * @param zoomPercentage zoom percentage to check. Range **inclusive** of min value and **exclusive** of max
     */
    fun isInFullRange(zoomPercentage: Float): Boolean =
        zoomPercentage >= fullRange.first && zoomPercentage < fullRange.second

    /**
     * Return true if [this] can be displayed at given zoom percentage
     * @param zoomPercentage zoom percentage to check. Range **inclusive** of min value and **exclusive** of max
     */
    @Throws(Exception::class)
    fun isInSmallRange(zoomPercentage: Float): Boolean = try {
        // The lower bound is inclusive and the upper is exclusive. With smallRange (20, 40), 20f
        // and 39.9f match while 40f does not.
        zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
    } catch (e: Exception) {
        // Reading smallRange before applyClusteringConfig has set it throws. The rethrown
        // exception carries this item's text, with the original as cause, so the failing marker
        // can be identified.
        throw Exception("$this : ", e)
    }

    /**
     * Value held by markerType; every item starts as UNDEFINED until something assigns another
     * value.
     */
    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL;
    }
}

/**
 * Copies the small and full zoom ranges of the first matching ClusterLevel onto mapItem. The
 * item's subclass selects a filter type class, and ClusteredLineStopPoint shares StopArea's
 * levels. Levels are kept only when their type's class equals that class exactly. For Modded
 * items, the level must also list the item's mode. A missing type or missing level throws
 * ClassNotFoundException and leaves the ranges untouched.
 */
@Throws(ClassNotFoundException::class)
fun applyClusteringConfig(mapItem: MapItem, config: List<ClusterLevel>) {
    // Any subclass not listed here, FavoritePlace among them, reaches the else branch and throws.
    val type = when (mapItem) {
        is FreeFloatingVehicle -> ProximityFilters.Type.FreeFloatingVehicle::class
        is ClusteredLineStopPoint, is StopArea -> ProximityFilters.Type.StopArea::class
        is StopPoint -> ProximityFilters.Type.StopPoint::class
        is CarSharingStation -> ProximityFilters.Type.CarSharingStation::class
        is Park -> ProximityFilters.Type.Park::class
        is ParkAndRide -> ProximityFilters.Type.ParkAndRide::class
        is RideSharingPark -> ProximityFilters.Type.RideSharingPark::class
        is BikePark -> ProximityFilters.Type.BikePark::class
        is BikeSharingStation -> ProximityFilters.Type.BikeSharingStation::class
        is KickScooterStation -> ProximityFilters.Type.KickScooterStation::class
        is SecureBikePark -> ProximityFilters.Type.SecureBikePark::class
        is BikeRentalAgency -> ProximityFilters.Type.BikeRentalAgency::class
        is PointOfSale -> ProximityFilters.Type.PointOfSale::class
        is PointOfInterest -> ProximityFilters.Type.PointOfInterest::class
        is RideSharingStation -> ProximityFilters.Type.RideSharingStation::class
        is ChargingStation -> ProximityFilters.Type.ChargingStation::class
        is RideSharingAd -> ProximityFilters.Type.RideSharingAd::class
        is DisruptionPlace -> ProximityFilters.Type.DisruptionPlace::class
        else -> throw ClassNotFoundException("MapItem type not found : ${mapItem::class}")
    }
    // This is exact KClass equality, so a level whose type is a subclass of the wanted type is not
    // picked up. For example, a Park item keeps only levels whose type is exactly
    // ProximityFilters.Type.Park.
    val groups = config.filter { it.type::class == type }
    // find returns the first qualifying level, so config order decides between candidates.
    // Non-Modded items take the first group entry outright. For Modded items, mode-keyed types
    // need the item's mode among the level's modes keys, and other types accept. Example: a
    // FreeFloatingVehicle with mode M matches a FreeFloatingVehicle level only if M is a key of
    // that level's modes.
    val matchingClusterLevel = groups.find { clusterLevel ->
        mapItem !is AroundMeItem.Modded || when (val levelType = clusterLevel.type) {
            is ProximityFilters.Type.Park -> true
            is ProximityFilters.Type.CarSharingStation -> true
            is ProximityFilters.Type.ParkAndRide -> true
            is ProximityFilters.Type.RideSharingPark -> true
            is ProximityFilters.Type.BikePark -> true
            is ProximityFilters.Type.BikeSharingStation -> true
            is ProximityFilters.Type.KickScooterStation -> true
            is ProximityFilters.Type.SecureBikePark -> true
            is ProximityFilters.Type.BikeRentalAgency -> true
            is ProximityFilters.Type.PointOfSale -> true
            is ProximityFilters.Type.PointOfInterest -> true
            is ProximityFilters.Type.RideSharingStation -> true
            is ProximityFilters.Type.ChargingStation -> true
            is ProximityFilters.Type.RideSharingAd -> true
            is ProximityFilters.Type.DisruptionPlace -> true
            is ProximityFilters.Type.TodZone -> true
            is ProximityFilters.Type.FreeFloatingVehicle -> levelType.modes.containsKey(mapItem.mode)
            is ProximityFilters.Type.StopArea -> levelType.modes.containsKey(mapItem.mode)
            is ProximityFilters.Type.StopPoint -> levelType.modes.containsKey(mapItem.mode)
            is ProximityFilters.Type.ClusteredLineStopPoint -> levelType.modes.containsKey(mapItem.mode)
        }
    }
    if (matchingClusterLevel != null) {
        mapItem.smallRange = matchingClusterLevel.smallRange
        mapItem.fullRange = matchingClusterLevel.fullRange
    } else {
        // The message includes the item, the resolved type and the filtered groups. An empty
        // groups list means no level had that type; a non-empty one means none accepted the item's
        // mode.
        throw ClassNotFoundException("Type not Found :---MapItem : $mapItem---MapItemClassType : $type---Groups: $groups")
    }
}

/**
 * Returns, in the order of proximities, the category of each filter holding at least one type of
 * clazz that accepts this point. Mode-based types need the point's mode among their modes keys. A
 * FreeFloatingVehicle type also accepts when one of its operators' ids equals brandId. Filters
 * with no accepted type are dropped, and two filters sharing a category both contribute it.
 */
private fun <Proximity : ProximityFilters.Type> Point.filterProximityInstance(
    proximities: List<ProximityFilters>,
    clazz: Class<Proximity>
): List<ProximityFilters.Category> {
    return proximities.mapNotNull { proximityFilter ->
        val instance = proximityFilter.types.filterIsInstance(clazz)
        instance
            .filter { type ->
                when (type) {
                    is ProximityFilters.Type.ClusteredLineStopPoint -> (this as? Point.ClusteredLineStopPoint)?.mode
                        ?.let { type.modes.containsKey(it) } ?: false

                    is ProximityFilters.Type.FreeFloatingVehicle -> {
                        (type.modes.containsKey((this@filterProximityInstance as? Point.FreeFloatingVehicle)?.mode)) ||
                            (type.operators.keys.map { it.id }.contains((this@filterProximityInstance as? Point.FreeFloatingVehicle)?.brandId))
                    }

                    is ProximityFilters.Type.StopArea -> (this as? Point.StopArea)?.mode
                        ?.let { type.modes.containsKey(it) } ?: false

                    is ProximityFilters.Type.StopPoint -> (this as? Point.StopPoint)?.modes
                        ?.let { type.modes.containsKey(it) } ?: false

                    is ProximityFilters.Type.BikePark,
                    is ProximityFilters.Type.BikeRentalAgency,
                    is ProximityFilters.Type.BikeSharingStation,
                    is ProximityFilters.Type.KickScooterStation,
                    is ProximityFilters.Type.CarSharingStation,
                    is ProximityFilters.Type.Park,
                    is ProximityFilters.Type.ParkAndRide,
                    is ProximityFilters.Type.RideSharingPark,
                    is ProximityFilters.Type.PointOfSale,
                    is ProximityFilters.Type.SecureBikePark,
                    is ProximityFilters.Type.PointOfInterest,
                    is ProximityFilters.Type.RideSharingStation,
                    is ProximityFilters.Type.ChargingStation,
                    is ProximityFilters.Type.RideSharingAd,
                    is ProximityFilters.Type.DisruptionPlace,
                    is ProximityFilters.Type.TodZone -> true
                }
            }
            .takeIf { it.isNotEmpty() }
            ?.run { proximityFilter.category }
    }
}

/**
 * Picks the filter type class that matches this point's subclass and delegates the matching to
 * filterProximityInstance.
 */
private fun Point.getPlaceCategories(proximities: List<ProximityFilters>): List<ProximityFilters.Category> {

    // This is a when expression over Point, so the compiler requires every subclass to be covered.
    // Adding a Point subclass therefore needs a branch here and in toMapProximityItem.
    val filterClass = when (this) {
        is Point.BikePark -> ProximityFilters.Type.BikePark::class.java
        is Point.BikeRentalAgency -> ProximityFilters.Type.BikeRentalAgency::class.java
        is Point.BikeSharingStation -> ProximityFilters.Type.BikeSharingStation::class.java
        is Point.KickScooterStation -> ProximityFilters.Type.KickScooterStation::class.java
        is Point.ClusteredLineStopPoint -> ProximityFilters.Type.ClusteredLineStopPoint::class.java
        is Point.Park -> ProximityFilters.Type.Park::class.java
        is Point.ParkAndRide -> ProximityFilters.Type.ParkAndRide::class.java
        is Point.RideSharingStation -> ProximityFilters.Type.RideSharingStation::class.java
        is Point.RideSharingPark -> ProximityFilters.Type.RideSharingPark::class.java
        is Point.StopArea -> ProximityFilters.Type.StopArea::class.java
        is Point.StopPoint -> ProximityFilters.Type.StopPoint::class.java
        is Point.PointOfSale -> ProximityFilters.Type.PointOfSale::class.java
        is Point.SecureBikePark -> ProximityFilters.Type.SecureBikePark::class.java
        is Point.FreeFloatingVehicle -> ProximityFilters.Type.FreeFloatingVehicle::class.java
        is Point.RideSharingAd -> ProximityFilters.Type.RideSharingAd::class.java
        is Point.ChargingStation -> ProximityFilters.Type.ChargingStation::class.java
        is Point.CarSharingStation -> ProximityFilters.Type.CarSharingStation::class.java
        is Point.DisruptionPlace -> ProximityFilters.Type.DisruptionPlace::class.java
        is Point.PointOfInterest -> ProximityFilters.Type.PointOfInterest::class.java
    }
    return filterProximityInstance(proximities, filterClass)
}

/**
 * Converts this point into its MapItem subclass, carrying its operator and categories, then
 * applies clustering ranges when config is given.
 */
@Throws(ClassNotFoundException::class)
fun Point.toMapProximityItem(
    operators: Map<String, AppNetwork.Operator?>,
    proximities: List<ProximityFilters>,
    config: List<ClusterLevel>? = null
): MapItem {
    // The lookup by brandId gives null both when the id is absent and when it maps to null; in
    // either case the converter receives null.
    val network = operators[brandId]
    val categories = getPlaceCategories(proximities)
    val item = when (this) {
        is Point.BikePark -> toBikePark(network, categories)
        is Point.BikeRentalAgency -> toBikeRentalAgency(network, categories)
        is Point.BikeSharingStation -> toBikeSharingStation(network, categories)
        is Point.KickScooterStation -> toKickScooterStation(network, categories)
        is Point.ClusteredLineStopPoint -> toLineStopPoint(network, categories)
        is Point.Park -> toPark(network, categories)
        is Point.ParkAndRide -> toParkAndRide(network, categories)
        is Point.RideSharingStation -> toRideSharingStation(network, categories)
        is Point.RideSharingPark -> toRideSharingPark(network, categories)
        is Point.StopArea -> toStopArea(network, categories)
        is Point.StopPoint -> toStopPoint(network, categories)
        is Point.PointOfSale -> toPointOfSale(network, categories)
        is Point.PointOfInterest -> toPointOfInterest(network, categories)
        is Point.SecureBikePark -> toSecureBikePark(network, categories)
        is Point.FreeFloatingVehicle -> toFreeFloatingVehicle(network, categories)
        is Point.RideSharingAd -> toRideSharingAd(network, categories)
        is Point.ChargingStation -> toChargingStation(network, categories)
        is Point.CarSharingStation -> toCarSharingStation(network, categories)
        is Point.DisruptionPlace -> toDisruptionPlace(network, categories)
    }
    // Without config the zoom ranges stay unset, and isInFullRange or isInSmallRange on the
    // returned item throws until applyClusteringConfig runs.
    if (config != null) {
        applyClusteringConfig(item, config)
    }
    return item
}
