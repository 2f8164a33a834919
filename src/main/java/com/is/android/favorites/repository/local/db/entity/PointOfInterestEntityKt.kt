/*
 * Maps a stored point of interest back to the domain model, rebuilding its category and
 * subcategory from the saved ids and labels.
 */
@file:JvmName("PointOfInterestEntityKt")

package com.`is`.android.favorites.repository.local.db.entity

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory

/**
 * Both subCategoryId and categoryId must be non-null, or the !! throws a NullPointerException;
 * each must also exactly match a PointOfInterestSubCategory constant name, or valueOf throws
 * IllegalArgumentException.
 */
fun PointOfInterestEntity.toPlace(): Place.PointOfInterest {
    val subCategory = Place.PointOfInterest.Category(
        id = PointOfInterestSubCategory.valueOf(subCategoryId!!),
        label = subCategoryName
    )
    // The top-level category id is also parsed with PointOfInterestSubCategory, so it must name a
    // constant of that enum.
    val category = Place.PointOfInterest.Category(
        id = PointOfInterestSubCategory.valueOf(categoryId!!),
        label = categoryName
    )
    // Unnamed arguments are passed explicitly as null in their positions
    return Place.PointOfInterest(
        id = id,
        gisTypeId = null,
        latLng = latLng,
        distance = null,
        name = name,
        typeActions = emptyList(),
        description = description,
        brandId = null,
        category = category,
        subCategory = subCategory,
        city = null,
        address = address,
        isAFavorite = true,
        order = order
    )
}
