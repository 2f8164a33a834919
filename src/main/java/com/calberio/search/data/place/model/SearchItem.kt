/*
 * Models the rows of a search result list and converts location rows into Poi values. Each subtype
 * defines two comparisons against another item: isTheSameAs for identity and hasTheSameContentAs
 * for displayed content. Both comparisons return false when the other item is of a different
 * subtype. toPoi accepts only UserPosition and Place rows.
 */
package com.calberio.search.data.place.model

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace

/**
 * Individual item of the search result list
 */
sealed class SearchItem(open val id: String) {

    /**
     * Both defaults return false, so a subtype that does not override them never matches any item.
     */
    open fun isTheSameAs(newItem: SearchItem): Boolean = false
    open fun hasTheSameContentAs(newItem: SearchItem): Boolean = false

    data class Header(override val id: String, val title: Int) : SearchItem(id) {
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean = newItem is Header && title == newItem.title
        override fun isTheSameAs(newItem: SearchItem): Boolean = newItem is Header && id == newItem.id
    }

    data class Place(
        override val id: String,
        val name: String,
        val description: String?,
        val city: String?,
        val postalCode: String?,
        val latLng: LatLng,
        val type: String,
        val placeType: SearchPlace.PlaceType,
        val brand: AppNetwork.Operator?,
        val icon: Icon,
        val canBeDeleted: Boolean = true,
        val context: Context = Context.Server,
        val subCategoryId: String? = null,
        val modes: List<Modes>,
        val commercialModes: List<CommercialMode> = emptyList(),
    ) : SearchItem(id) {

        enum class Icon {
            FAVORITE_HOME,
            FAVORITE_WORK,
            FAVORITE_OTHER,
            POI,
            ADDRESS,
            COMPANY,
            CITY,
            SITE,
            RIDESHARINGPARK,
            PARK,
            PARK_AND_RIDE,
            BIKESHARINGSTATION,
            CARSHARING,
            POINTOFINTEREST,
            POINTOFSALE,
            SECUREBIKEPARK,
        }

        /**
         * Records where the place came from. Server is the default, and because context is a
         * constructor property it takes part in content equality.
         */
        sealed class Context {
            object Recent : Context()
            object Server : Context()
            data class Favorite(
                val id: String,
                val name: String
            ) : Context()
        }

        /**
         * Content compares every constructor property through data-class equality, including
         * context, modes and commercialModes, while identity needs only id, name and canBeDeleted
         * to match.
         */
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean = newItem is Place && this == newItem
        override fun isTheSameAs(newItem: SearchItem): Boolean = newItem is Place && id == newItem.id && name == newItem.name && canBeDeleted == newItem.canBeDeleted
    }

    /**
     * The id is always "UserPosition", so any two UserPosition items count as the same item with
     * the same content, even when latLng or name differ.
     */
    data class UserPosition(val latLng: LatLng, val name: String) : SearchItem("UserPosition") {
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean = newItem is UserPosition && id == newItem.id
        override fun isTheSameAs(newItem: SearchItem): Boolean = newItem is UserPosition && id == newItem.id
    }

    object SearchMap : SearchItem("SearchMap") {
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean = newItem is SearchMap && id == newItem.id
        override fun isTheSameAs(newItem: SearchItem): Boolean = newItem is SearchMap && id == newItem.id
    }
    /**
     * Both comparisons return false, so a NoResult row never matches another row, not even itself.
     */
    object NoResult : SearchItem("NoResult") {
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean = false
        override fun isTheSameAs(newItem: SearchItem): Boolean = false
    }

    /**
     * Header, SearchMap and NoResult reach the final branch and throw IllegalStateException.
     */
    fun toPoi(): Poi = when (this) {
        is UserPosition -> Poi(name = name, type = "MY_POSITION", latLng = latLng, isCurrentUserPosition = true)
        is Place -> when (icon) {
            // Home and work favourites join name and description, using the name alone when the
            // description is missing, and drop city and postal code.
            Place.Icon.FAVORITE_HOME,
            Place.Icon.FAVORITE_WORK -> Poi(id = id, name = description?.let { "$name - $it" } ?: name, type = type, latLng = latLng)
            else -> Poi(id = id, name = name, city = city, postalCode = postalCode, address = description, type = type, latLng = latLng)
        }
        else -> throw IllegalStateException()
    }

    /**
     * It has no members; it gives SearchItem.Companion as a receiver for extensions.
     */
    companion object
}
