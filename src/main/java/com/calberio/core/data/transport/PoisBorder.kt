/*
 * Resolves, for each point-of-interest subcategory, the border shape and whether the border is
 * tinted, reading both from Android string and boolean resources. Each subcategory maps to its own
 * resource id, and the result is kept in a file-level map. Later calls for the same subcategory
 * return the stored value without touching resources again. Both functions accept a nullable
 * receiver and return a fixed default for null, so callers never get null back. Nothing clears the
 * maps, so values stay fixed for the life of the process.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources

import com.calberio.design.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.`is`.android.sharedextensions.getSafeString

/**
 * Memo of parsed border types keyed by subcategory, shared by every call to borderType in the
 * process. An entry is written once, on the first lookup for that subcategory, and is never
 * replaced or removed.
 */
private val poiBorderTypeCache = mutableMapOf<PointOfInterestSubCategory, BorderType>()
/**
 * Memo of tint flags keyed by subcategory, filled by shouldBeColorTinted. A failed lookup is
 * stored here as true, just like a resource value would be, so the failure is not retried.
 */
private val poiColorTintCache = mutableMapOf<PointOfInterestSubCategory, Boolean>()
/**
 * Returns the border type for this subcategory, or BorderType.Circle when the receiver is null. On
 * a cache miss it picks the subcategory's style string, reads it through the given context and
 * parses it with BorderType.fromString, then stores the result. Because of that memo, whichever
 * Context is used first decides the value for the rest of the process. A later call with another
 * Context, for example after a configuration change, still gets the cached type.
 */
fun PointOfInterestSubCategory?.borderType(context: Context) = this?.let {
    poiBorderTypeCache[it] ?: run {
        // This is a when expression with no else branch, so it only compiles while it names every
        // subcategory. Adding an entry to PointOfInterestSubCategory requires a new style string
        // here and a new bool in shouldBeColorTinted.
        val styleResId = when (it) {
            PointOfInterestSubCategory.SCHOOL -> R.string.school_icon_style
            PointOfInterestSubCategory.PORT -> R.string.port_icon_style
            PointOfInterestSubCategory.BANK -> R.string.bank_icon_style
            PointOfInterestSubCategory.POLICE -> R.string.police_icon_style
            PointOfInterestSubCategory.SPORT_COMPLEX -> R.string.sport_complex_icon_style
            PointOfInterestSubCategory.PARK -> R.string.park_icon_style
            PointOfInterestSubCategory.HOSPITAL -> R.string.hospital_icon_style
            PointOfInterestSubCategory.TICKET_SALE_POINT -> R.string.ticket_sale_point_icon_style
            PointOfInterestSubCategory.LIBRARY -> R.string.library_icon_style
            PointOfInterestSubCategory.TOURISM_OFFICE -> R.string.tourism_office_icon_style
            PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.string.bike_rental_agency_icon_style
            PointOfInterestSubCategory.FESTIVAL_HALL -> R.string.festival_hall_icon_style
            PointOfInterestSubCategory.RECREATION_CENTER -> R.string.recreation_center_icon_style
            PointOfInterestSubCategory.THEATER -> R.string.theater_icon_style
            PointOfInterestSubCategory.CONSULATE -> R.string.consulate_icon_style
            PointOfInterestSubCategory.CLINIC -> R.string.clinic_icon_style
            PointOfInterestSubCategory.CEMETORY -> R.string.cemetory_icon_style
            PointOfInterestSubCategory.POST_OFFICE -> R.string.post_office_icon_style
            PointOfInterestSubCategory.AIRPORT -> R.string.airport_icon_style
            PointOfInterestSubCategory.PRISON -> R.string.prison_icon_style
            PointOfInterestSubCategory.SHOPPING_MALL -> R.string.shopping_mall_icon_style
            PointOfInterestSubCategory.HOTEL -> R.string.hotel_icon_style
            PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.string.area_of_activity_icon_style
            PointOfInterestSubCategory.PLACE -> R.string.place_icon_style
            PointOfInterestSubCategory.MUSEUM -> R.string.museum_icon_style
            PointOfInterestSubCategory.MONUMENT -> R.string.monument_icon_style
            PointOfInterestSubCategory.TRAIN_STATION -> R.string.train_station_icon_style
            PointOfInterestSubCategory.MOBILITY_HUB -> R.string.mobility_hub_icon_style
            PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.string.commercial_agency_icon_style
            PointOfInterestSubCategory.CITY_HALL -> R.string.city_hall_icon_style
            PointOfInterestSubCategory.CINEMA -> R.string.cinema_icon_style
            PointOfInterestSubCategory.COMMERCE -> R.string.commerce_icon_style
            PointOfInterestSubCategory.SERVICE_POINT -> R.string.service_point_icon_style
            PointOfInterestSubCategory.UNIVERSITY -> R.string.university_icon_style
            PointOfInterestSubCategory.CULTURAL_CENTER -> R.string.cultural_center_icon_style
            PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.string.place_of_whorship_icon_style
            PointOfInterestSubCategory.INFORMATION_POINT -> R.string.information_point_icon_style
            PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.string.touristic_attraction_icon_style
            PointOfInterestSubCategory.RENTAL_AGENCY -> R.string.rental_agency_icon_style
            PointOfInterestSubCategory.E_TELECY_STATION -> R.string.e_telecy_station_icon_style
            PointOfInterestSubCategory.MUSIC -> R.string.music_icon_style
            PointOfInterestSubCategory.EMPLOYMENT -> R.string.employment_icon_style
            PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.string.middle_school_icon_style
            PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.string.middle_school_jd_id_icon_style
            PointOfInterestSubCategory.HIGH_SCHOOL -> R.string.high_school_icon_style
            PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.string.high_school_jd_id_icon_style
            PointOfInterestSubCategory.VACCINATION_CENTER -> R.string.vaccination_center_icon_style
            PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.string.administrative_center_icon_style
            PointOfInterestSubCategory.SOCIAL_SERVICES -> R.string.social_services_icon_style
            PointOfInterestSubCategory.SCREENING_CENTER -> R.string.screening_center_icon_style
            PointOfInterestSubCategory.SCHOLAR -> R.string.scholar_icon_style
            PointOfInterestSubCategory.SWIMMING_POOL -> R.string.swimming_pool_icon_style
        }
        // If getSafeString yields null, the literal "circle" is parsed instead. For example, a
        // subcategory whose style string cannot be read ends up as
        // BorderType.fromString("circle"), and that result is cached like any other.
        val style = context.getSafeString(styleResId) ?: "circle"
        // The parsed type is both returned from run and stored under the non-null subcategory it,
        // so the next call hits the first branch of the elvis.
        BorderType.fromString(style).also { type -> poiBorderTypeCache[it] = type }
    }
} ?: BorderType.Circle

/**
 * Returns whether this subcategory's border should be tinted, defaulting to true for a null
 * receiver. On a cache miss it reads the subcategory's bool resource. As with borderType, the
 * first Resources passed decides the cached answer for the rest of the process.
 */
fun PointOfInterestSubCategory?.shouldBeColorTinted(resources: Resources) = this?.let {
    // The elvis tests for a missing entry, not for false. A cached false is therefore returned
    // directly, and only an absent key leads to the resource read.
    poiColorTintCache[it] ?: try {
        val boolResId = when (it) {
            PointOfInterestSubCategory.SCHOOL -> R.bool.school_poi_border_tint_color
            PointOfInterestSubCategory.PORT -> R.bool.port_poi_border_tint_color
            PointOfInterestSubCategory.BANK -> R.bool.bank_poi_border_tint_color
            PointOfInterestSubCategory.POLICE -> R.bool.police_poi_border_tint_color
            PointOfInterestSubCategory.SPORT_COMPLEX -> R.bool.sport_complex_poi_border_tint_color
            PointOfInterestSubCategory.PARK -> R.bool.park_poi_border_tint_color
            PointOfInterestSubCategory.HOSPITAL -> R.bool.hospital_poi_border_tint_color
            PointOfInterestSubCategory.TICKET_SALE_POINT -> R.bool.ticket_sale_point_poi_border_tint_color
            PointOfInterestSubCategory.LIBRARY -> R.bool.library_poi_border_tint_color
            PointOfInterestSubCategory.TOURISM_OFFICE -> R.bool.tourism_office_poi_border_tint_color
            PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.bool.bike_rental_agency_poi_border_tint_color
            PointOfInterestSubCategory.FESTIVAL_HALL -> R.bool.festival_hall_poi_border_tint_color
            PointOfInterestSubCategory.RECREATION_CENTER -> R.bool.recreation_center_poi_border_tint_color
            PointOfInterestSubCategory.THEATER -> R.bool.theater_poi_border_tint_color
            PointOfInterestSubCategory.CONSULATE -> R.bool.consulate_poi_border_tint_color
            PointOfInterestSubCategory.CLINIC -> R.bool.clinic_poi_border_tint_color
            PointOfInterestSubCategory.CEMETORY -> R.bool.cemetory_poi_border_tint_color
            PointOfInterestSubCategory.POST_OFFICE -> R.bool.post_office_poi_border_tint_color
            PointOfInterestSubCategory.AIRPORT -> R.bool.airport_poi_border_tint_color
            PointOfInterestSubCategory.PRISON -> R.bool.prison_poi_border_tint_color
            PointOfInterestSubCategory.SHOPPING_MALL -> R.bool.shopping_mall_poi_border_tint_color
            PointOfInterestSubCategory.HOTEL -> R.bool.hotel_poi_border_tint_color
            PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.bool.area_of_activity_poi_border_tint_color
            PointOfInterestSubCategory.PLACE -> R.bool.place_poi_border_tint_color
            PointOfInterestSubCategory.MUSEUM -> R.bool.museum_poi_border_tint_color
            PointOfInterestSubCategory.MONUMENT -> R.bool.monument_poi_border_tint_color
            PointOfInterestSubCategory.TRAIN_STATION -> R.bool.train_station_poi_border_tint_color
            PointOfInterestSubCategory.MOBILITY_HUB -> R.bool.mobility_hub_poi_border_tint_color
            PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.bool.commercial_agency_poi_border_tint_color
            PointOfInterestSubCategory.CITY_HALL -> R.bool.city_hall_poi_border_tint_color
            PointOfInterestSubCategory.CINEMA -> R.bool.cinema_poi_border_tint_color
            PointOfInterestSubCategory.COMMERCE -> R.bool.commerce_poi_border_tint_color
            PointOfInterestSubCategory.SERVICE_POINT -> R.bool.service_point_poi_border_tint_color
            PointOfInterestSubCategory.UNIVERSITY -> R.bool.university_poi_border_tint_color
            PointOfInterestSubCategory.CULTURAL_CENTER -> R.bool.cultural_center_poi_border_tint_color
            PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.bool.place_of_whorship_poi_border_tint_color
            PointOfInterestSubCategory.INFORMATION_POINT -> R.bool.information_point_poi_border_tint_color
            PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.bool.touristic_attraction_poi_border_tint_color
            PointOfInterestSubCategory.RENTAL_AGENCY -> R.bool.rental_agency_poi_border_tint_color
            PointOfInterestSubCategory.E_TELECY_STATION -> R.bool.e_telecy_station_poi_border_tint_color
            PointOfInterestSubCategory.MUSIC -> R.bool.music_poi_border_tint_color
            PointOfInterestSubCategory.EMPLOYMENT -> R.bool.employment_poi_border_tint_color
            PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.bool.middle_school_poi_border_tint_color
            PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.bool.middle_school_jd_id_poi_border_tint_color
            PointOfInterestSubCategory.HIGH_SCHOOL -> R.bool.high_school_poi_border_tint_color
            PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.bool.high_school_jd_id_poi_border_tint_color
            PointOfInterestSubCategory.VACCINATION_CENTER -> R.bool.vaccination_center_poi_border_tint_color
            PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.bool.administrative_center_poi_border_tint_color
            PointOfInterestSubCategory.SOCIAL_SERVICES -> R.bool.social_services_poi_border_tint_color
            PointOfInterestSubCategory.SCREENING_CENTER -> R.bool.screening_center_poi_border_tint_color
            PointOfInterestSubCategory.SCHOLAR -> R.bool.scholar_poi_border_tint_color
            PointOfInterestSubCategory.SWIMMING_POOL -> R.bool.swimming_pool_poi_border_tint_color
        }
        // The boolean read here becomes the result of the try expression, which the also block
        // below then caches.
        resources.getBoolean(boolResId)
    } catch (e: Exception) {
        // Any exception from the lookup yields true. That true then falls through to the also
        // block and is cached under this subcategory, so later calls return true without retrying
        // the read.
        true
    }.also { tint -> poiColorTintCache[it] = tint }
} ?: true
