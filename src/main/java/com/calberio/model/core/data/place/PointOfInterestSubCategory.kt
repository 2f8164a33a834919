/*
 * Lists the sub-categories a point of interest can have, and turns string identifiers into them.
 * fromString checks the identifier against fixed strings in a single when expression. Any input it
 * does not recognise, including null, gives PLACE, so the function never throws and never returns
 * null.
 */
package com.calberio.model.core.data.place

enum class PointOfInterestSubCategory {
    ADMINISTRATIVE_CENTER,
    AIRPORT,
    AREA_OF_ACTIVITY,
    BANK,
    BIKE_RENTAL_AGENCY,
    CEMETORY,
    CINEMA,
    CITY_HALL,
    CLINIC,
    COMMERCE,
    COMMERCIAL_AGENCY,
    CONSULATE,
    CULTURAL_CENTER,
    EMPLOYMENT,
    E_TELECY_STATION,
    FESTIVAL_HALL,
    HIGH_SCHOOL,
    HIGH_SCHOOL_JD_ID,
    HOSPITAL,
    HOTEL,
    INFORMATION_POINT,
    LIBRARY,
    MIDDLE_SCHOOL,
    MIDDLE_SCHOOL_JD_ID,
    MONUMENT,
    MOBILITY_HUB,
    MUSEUM,
    MUSIC,
    PARK,
    PLACE,
    PLACE_OF_WHORSHIP,
    POLICE,
    PORT,
    POST_OFFICE,
    PRISON,
    RECREATION_CENTER,
    RENTAL_AGENCY,
    SCHOOL,
    SCHOLAR,
    SCREENING_CENTER,
    SERVICE_POINT,
    SHOPPING_MALL,
    SOCIAL_SERVICES,
    SPORT_COMPLEX,
    SWIMMING_POOL,
    THEATER,
    TICKET_SALE_POINT,
    TOURISM_OFFICE,
    TOURISTIC_ATTRACTION,
    TRAIN_STATION,
    UNIVERSITY,
    VACCINATION_CENTER,
    ;

    companion object {
        /**
         * Each match compares the whole string exactly and with case, so "hospitalid" or
         * "HospitalId " with a trailing space falls through to else. Some constants have more than
         * one identifier. "PointOfInterestId" and the fallback both give PLACE. "PlaceId" and
         * "PlaceOfWorshipId" both give PLACE_OF_WHORSHIP. Because of this, going from a constant
         * back to one identifier is not one-to-one.
         */
        fun fromString(subCategoryId: String?) = when (subCategoryId) {
            "FestivalHallId" -> FESTIVAL_HALL
            "RecreationCenterId" -> RECREATION_CENTER
            "HospitalId" -> HOSPITAL
            "ParkId" -> PARK
            "PortId" -> PORT
            "CommercialAgencyId" -> COMMERCIAL_AGENCY
            "AirportId" -> AIRPORT
            "HighSchoolId" -> HIGH_SCHOOL
            "TourismOfficeId" -> TOURISM_OFFICE
            "CinemaId" -> CINEMA
            "HotelId" -> HOTEL
            "LibraryId" -> LIBRARY
            "CommerceId" -> COMMERCE
            "EmploymentId" -> EMPLOYMENT
            "RentalAgencyId" -> RENTAL_AGENCY
            "MusicId" -> MUSIC
            "PostOfficeId" -> POST_OFFICE
            "PrisonId" -> PRISON
            "ShoppingMallId" -> SHOPPING_MALL
            "PointOfInterestId" -> PLACE
            "SchoolId" -> SCHOOL
            "TouristicAttractionId" -> TOURISTIC_ATTRACTION
            "ScolarId" -> SCHOLAR
            "SwimmingPoolId" -> SWIMMING_POOL
            "SportComplexId" -> SPORT_COMPLEX
            "SocialServicesId" -> SOCIAL_SERVICES
            "AdministrativeCenterId" -> ADMINISTRATIVE_CENTER
            "ETelecyStationId" -> E_TELECY_STATION
            "PoliceId" -> POLICE
            "ConsulateId" -> CONSULATE
            "BikeRentalAgencyId" -> BIKE_RENTAL_AGENCY
            "ServicePointId" -> SERVICE_POINT
            "MuseumId" -> MUSEUM
            "CulturalCenterId" -> CULTURAL_CENTER
            "MobilityHubId" -> MOBILITY_HUB
            "ClinicId" -> CLINIC
            "MiddleSchoolByJDId" -> MIDDLE_SCHOOL_JD_ID
            "TrainStationId" -> TRAIN_STATION
            "PlaceId" -> PLACE_OF_WHORSHIP
            "VaccinationCentreId" -> VACCINATION_CENTER
            "PlaceOfWorshipId" -> PLACE_OF_WHORSHIP
            "CityHallId" -> CITY_HALL
            "MonumentId" -> MONUMENT
            "CemetoryId" -> CEMETORY
            "MiddleSchoolId" -> MIDDLE_SCHOOL
            "TicketSalePointId" -> TICKET_SALE_POINT
            "TheaterId" -> THEATER
            "UniversityId" -> UNIVERSITY
            "AreaOfActivityId" -> AREA_OF_ACTIVITY
            "ScreeningCentreId" -> SCREENING_CENTER
            "BankId" -> BANK
            "InformationPointId" -> INFORMATION_POINT
            "HighSchoolByJDId" -> HIGH_SCHOOL_JD_ID
            else -> {
                // Unrecognised or null identifiers end up here. For example, fromString(null) and
                // fromString("CafeId") both return PLACE, the same result as "PointOfInterestId".
                PLACE
            }
        }
    }
}
