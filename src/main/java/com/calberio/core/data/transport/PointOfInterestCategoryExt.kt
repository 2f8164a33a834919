/*
 * Gives every PointOfInterestSubCategory a color resource and an icon resource, then feeds both
 * into the shared getDrawableCircle and getDrawableMap builders, together with its borderType and
 * shouldBeColorTinted results. Unlike the Poi extensions, both lookups return non-null ids, so the
 * builders always get an icon and a real color rather than a black fallback. Both when expressions
 * lack an else branch, so a new subcategory fails to compile until it is added to getColorRes and
 * getIconRes.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.place.PointOfInterestSubCategory.*
import com.`is`.android.sharedextensions.getCompatColor

/**
 * Colors resolve through this module's R, not the design module's R used for Poi colors. Each
 * resource name mirrors its constant's spelling, e.g. PLACE_OF_WHORSHIP to poi_place_of_whorship,
 * which makes the matching entry in getIconRes easy to find.
 */
@ColorRes
fun PointOfInterestSubCategory.getColorRes(): Int = when (this)
{
    HIGH_SCHOOL -> R.color.poi_high_school
    MIDDLE_SCHOOL -> R.color.poi_middle_school
    // The _JD_ID school variants have entries of their own rather than falling back to the plain
    // MIDDLE_SCHOOL and HIGH_SCHOOL ones.
    MIDDLE_SCHOOL_JD_ID -> R.color.poi_middle_school_jd_id
    HIGH_SCHOOL_JD_ID -> R.color.poi_high_school_jd_id
    SCHOOL -> R.color.poi_school
    SCHOLAR -> R.color.poi_scholar
    UNIVERSITY -> R.color.poi_university
    ADMINISTRATIVE_CENTER -> R.color.poi_administrative_center
    POST_OFFICE -> R.color.poi_post_office
    PRISON -> R.color.poi_prison
    EMPLOYMENT -> R.color.poi_employment
    CONSULATE -> R.color.poi_consulate
    SOCIAL_SERVICES -> R.color.poi_social_services
    POLICE -> R.color.poi_police
    CITY_HALL -> R.color.poi_city_hall
    CEMETORY -> R.color.poi_cemetory
    PLACE_OF_WHORSHIP -> R.color.poi_place_of_whorship
    CLINIC -> R.color.poi_clinic
    HOSPITAL -> R.color.poi_hospital
    SCREENING_CENTER -> R.color.poi_screening_center
    VACCINATION_CENTER -> R.color.poi_vaccination_center
    CINEMA -> R.color.poi_cinema
    PARK -> R.color.poi_park
    RECREATION_CENTER -> R.color.poi_recreation_center
    LIBRARY -> R.color.poi_library
    CULTURAL_CENTER -> R.color.poi_cultural_center
    MUSIC -> R.color.poi_music
    FESTIVAL_HALL -> R.color.poi_festival_hall
    THEATER -> R.color.poi_theater
    AIRPORT -> R.color.poi_airport
    BIKE_RENTAL_AGENCY -> R.color.poi_bike_rental_agency
    COMMERCIAL_AGENCY -> R.color.poi_commercial_agency
    INFORMATION_POINT -> R.color.poi_information_point
    PORT -> R.color.poi_port
    RENTAL_AGENCY -> R.color.poi_rental_agency
    SERVICE_POINT -> R.color.poi_service_point
    E_TELECY_STATION -> R.color.poi_e_telecy_station
    TICKET_SALE_POINT -> R.color.poi_ticket_sale_point
    MOBILITY_HUB -> R.color.poi_mobility_hub
    AREA_OF_ACTIVITY -> R.color.poi_area_of_activity
    COMMERCE -> R.color.poi_commerce
    SHOPPING_MALL -> R.color.poi_shopping_mall
    SPORT_COMPLEX -> R.color.poi_sport_complex
    SWIMMING_POOL -> R.color.poi_swimming_pool
    HOTEL -> R.color.poi_hotel
    MONUMENT -> R.color.poi_monument
    MUSEUM -> R.color.poi_museum
    TOURISM_OFFICE -> R.color.poi_tourism_office
    TOURISTIC_ATTRACTION -> R.color.poi_touristic_attraction
    TRAIN_STATION -> R.color.poi_train_station
    BANK -> R.color.poi_bank
    // PLACE is the last constant mapped; with no catch-all branch, nothing here returns null or a
    // default.
    PLACE -> R.color.poi_place
}

/**
 * Lists the same constants in the same order as getColorRes; the id becomes the icon passed to
 * both getDrawableCircle and getDrawableMap below.
 */
@DrawableRes
fun PointOfInterestSubCategory.getIconRes(): Int = when (this)
{
    HIGH_SCHOOL -> R.drawable.ic_poi_high_school
    MIDDLE_SCHOOL -> R.drawable.ic_poi_middle_school
    MIDDLE_SCHOOL_JD_ID -> R.drawable.ic_poi_middle_school_jd_id
    HIGH_SCHOOL_JD_ID -> R.drawable.ic_poi_high_school_jd_id
    SCHOOL -> R.drawable.ic_poi_school
    SCHOLAR -> R.drawable.ic_poi_scholar
    UNIVERSITY -> R.drawable.ic_poi_university
    ADMINISTRATIVE_CENTER -> R.drawable.ic_poi_administrative_center
    POST_OFFICE -> R.drawable.ic_poi_post_office
    PRISON -> R.drawable.ic_poi_prison
    EMPLOYMENT -> R.drawable.ic_poi_employment
    CONSULATE -> R.drawable.ic_poi_consulate
    SOCIAL_SERVICES -> R.drawable.ic_poi_social_services
    POLICE -> R.drawable.ic_poi_police
    CITY_HALL -> R.drawable.ic_poi_city_hall
    CEMETORY -> R.drawable.ic_poi_cemetory
    PLACE_OF_WHORSHIP -> R.drawable.ic_poi_place_of_whorship
    CLINIC -> R.drawable.ic_poi_clinic
    HOSPITAL -> R.drawable.ic_poi_hospital
    SCREENING_CENTER -> R.drawable.ic_poi_screening_center
    VACCINATION_CENTER -> R.drawable.ic_poi_vaccination_center
    CINEMA -> R.drawable.ic_poi_cinema
    PARK -> R.drawable.ic_poi_park
    RECREATION_CENTER -> R.drawable.ic_poi_recreation_center
    LIBRARY -> R.drawable.ic_poi_library
    CULTURAL_CENTER -> R.drawable.ic_poi_cultural_center
    MUSIC -> R.drawable.ic_poi_music
    FESTIVAL_HALL -> R.drawable.ic_poi_festival_hall
    THEATER -> R.drawable.ic_poi_theater
    AIRPORT -> R.drawable.ic_poi_airport
    BIKE_RENTAL_AGENCY -> R.drawable.ic_poi_bike_rental_agency
    COMMERCIAL_AGENCY -> R.drawable.ic_poi_commercial_agency
    INFORMATION_POINT -> R.drawable.ic_poi_information_point
    PORT -> R.drawable.ic_poi_port
    RENTAL_AGENCY -> R.drawable.ic_poi_rental_agency
    SERVICE_POINT -> R.drawable.ic_poi_service_point
    E_TELECY_STATION -> R.drawable.ic_poi_e_telecy_station
    TICKET_SALE_POINT -> R.drawable.ic_poi_ticket_sale_point
    MOBILITY_HUB -> R.drawable.ic_poi_mobility_hub
    AREA_OF_ACTIVITY -> R.drawable.ic_poi_area_of_activity
    COMMERCE -> R.drawable.ic_poi_commerce
    SHOPPING_MALL -> R.drawable.ic_poi_shopping_mall
    SPORT_COMPLEX -> R.drawable.ic_poi_sport_complex
    SWIMMING_POOL -> R.drawable.ic_poi_swimming_pool
    HOTEL -> R.drawable.ic_poi_hotel
    MONUMENT -> R.drawable.ic_poi_monument
    MUSEUM -> R.drawable.ic_poi_museum
    TOURISM_OFFICE -> R.drawable.ic_poi_tourism_office
    TOURISTIC_ATTRACTION -> R.drawable.ic_poi_touristic_attraction
    TRAIN_STATION -> R.drawable.ic_poi_train_station
    BANK -> R.drawable.ic_poi_bank
    PLACE -> R.drawable.ic_poi_place
}

/**
 * The color id is turned into a color value through the context on each call, so the current
 * configuration applies. borderType and shouldBeColorTinted are also evaluated per call, with
 * resources taken from the same context. Here the border and tint settings travel in a
 * DrawableParameters, whereas the map variant passes them as separate arguments.
 */
fun PointOfInterestSubCategory.getDrawableCircle(context: Context): LayerDrawable? =
    getDrawableCircle(
        context = context,
        iconRes = getIconRes(),
        colorInt = context.getCompatColor(getColorRes()),
        parameters = DrawableParameters(borderType = this.borderType(context), applyColorToModeAndBorder = this.shouldBeColorTinted(context.resources))
    )

/**
 * Builds the map-marker form from the same icon, color, border and tint inputs as
 * getDrawableCircle. The final positional null fills the overload's next parameter after the named
 * ones; Kotlin accepts it only because it sits in its declared position.
 */
fun PointOfInterestSubCategory.getDrawableMap(context: Context): LayerDrawable? =
    getDrawableMap(
        context = context,
        iconRes = getIconRes(),
        colorInt = context.getCompatColor(getColorRes()),
        borderType = this.borderType(context),
        applyColorToModeBorder = this.shouldBeColorTinted(context.resources),
        null
    )
