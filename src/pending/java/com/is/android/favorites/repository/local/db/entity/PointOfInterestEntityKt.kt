@file:JvmName("PointOfInterestEntityKt")

package com.`is`.android.favorites.repository.local.db.entity

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory

/**
 * Throws if subCategoryId or categoryId is null, or if either is not the exact name of a
 * PointOfInterestSubCategory constant.
 */
fun PointOfInterestEntity.toPlace(): Place.PointOfInterest {
    val subCategory = Place.PointOfInterest.Category(
        enum = PointOfInterestSubCategory.valueOf(subCategoryId!!),
        name = subCategoryName
    )
    val category = Place.PointOfInterest.Category(
        enum = PointOfInterestSubCategory.valueOf(categoryId!!),
        name = categoryName
    )
    // Unnamed arguments are passed explicitly as null in their positions
    return Place.PointOfInterest(
        id = id,
        null,
        latLng = latLng,
        null,
        name = name,
        alerts = emptyList(),
        description = description,
        null,
        category = category,
        subCategory = subCategory,
        null,
        address = address,
        isPassenger = true,
        order = order
    )
}
