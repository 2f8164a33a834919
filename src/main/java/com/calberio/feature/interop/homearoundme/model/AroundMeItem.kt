/*
 * Marker types for items shown in the "around me" view: an item carries a string id and opts into
 * the nested interfaces to expose filter categories, a transport mode, an operator brand or a
 * point-of-interest subcategory.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

abstract class AroundMeItem {
    abstract val id: String

    interface Categorized {
        val categories: List<ProximityFilters.Category>

        /**
         * Defaults to null, so implementers that never narrow to a particular filter type need not
         * override it.
         */
        val type: Class<out ProximityFilters.Type>?
            get() = null
    }

    interface Modded {
        val mode: Modes
        val modeImageName: String?
    }

    interface Branded {
        val brand: AppNetwork.Operator?
    }

    interface HasPoi {
        val poi: PointOfInterestSubCategory
    }

    companion object
}
