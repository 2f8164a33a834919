package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * Base type for map markers; it is also a QuadPoint so items can be placed in the quadtree.
 */
abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized, AroundMeItem.Branded, QuadPoint {

    /**
     * Category type
     */
    override val type: Class<out ProximityFilters.Type>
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
     * Feeds the quadtree coordinates: x is latitude and y is longitude.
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
        // Both bounds are compared against the zoom percentage. For example, a range of (30, 60)
        // matches 30 but not 60.
        zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
    } catch (e: Exception) {
        // Reading smallRange before it is set throws; this rethrows with the item's description so
        // the failing item can be identified.
        throw Exception("$this : ", e)
    }

    /**
     * REDUCE and FULL are the two marker displays, chosen with smallRange and fullRange; UNDEFINED
     * is the default until one is assigned.
     */
    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL;
    }
}
