package com.calberio.core;

/**
 * Color resource IDs; resolve them through a Context or Resources to get the colour value, since
 * the int is an ID and never an ARGB colour.
 */
public final class R$color {
    /**
     * The four disruption colours form one severity set, critical, medium, minor and none, so
     * adding a level needs a colour here too.
     */
    public static final int disruption_critical = 0x7f0600ba;
    public static final int disruption_medium = 0x7f0600bc;
    public static final int disruption_minor = 0x7f0600bd;
    public static final int disruption_none = 0x7f0600be;
    /**
     * Each poi_ colour pairs with an ic_poi_ drawable of the same suffix in R$drawable; a new
     * point of interest type needs an entry in both classes.
     */
    public static final int poi_administrative_center = 0x7f0603b6;
    public static final int poi_airport = 0x7f0603b7;
    public static final int poi_area_of_activity = 0x7f0603b8;
    public static final int poi_bank = 0x7f0603b9;
    public static final int poi_bike_rental_agency = 0x7f0603ba;
    public static final int poi_cemetory = 0x7f0603bb;
    public static final int poi_cinema = 0x7f0603bc;
    public static final int poi_city_hall = 0x7f0603bd;
    public static final int poi_clinic = 0x7f0603be;
    public static final int poi_commerce = 0x7f0603bf;
    public static final int poi_commercial_agency = 0x7f0603c0;
    public static final int poi_consulate = 0x7f0603c2;
    public static final int poi_cultural_center = 0x7f0603c4;
    public static final int poi_e_telecy_station = 0x7f0603c6;
    public static final int poi_employment = 0x7f0603c8;
    public static final int poi_festival_hall = 0x7f0603ca;
    public static final int poi_high_school = 0x7f0603cc;
    public static final int poi_high_school_jd_id = 0x7f0603cd;
    public static final int poi_hospital = 0x7f0603ce;
    public static final int poi_hotel = 0x7f0603cf;
    public static final int poi_information_point = 0x7f0603d0;
    public static final int poi_library = 0x7f0603d3;
    public static final int poi_middle_school = 0x7f0603d4;
    public static final int poi_middle_school_jd_id = 0x7f0603d5;
    public static final int poi_mobility_hub = 0x7f0603d7;
    public static final int poi_monument = 0x7f0603d8;
    public static final int poi_museum = 0x7f0603d9;
    public static final int poi_music = 0x7f0603da;
    public static final int poi_park = 0x7f0603db;
    public static final int poi_place = 0x7f0603dc;
    /**
     * The spelling whorship must match the resource name exactly, because lookups by name fail on
     * any other spelling.
     */
    public static final int poi_place_of_whorship = 0x7f0603dd;
    public static final int poi_police = 0x7f0603df;
    public static final int poi_port = 0x7f0603e0;
    public static final int poi_post_office = 0x7f0603e1;
    public static final int poi_prison = 0x7f0603e2;
    public static final int poi_recreation_center = 0x7f0603e3;
    public static final int poi_rental_agency = 0x7f0603e4;
    public static final int poi_scholar = 0x7f0603e5;
    public static final int poi_school = 0x7f0603e6;
    public static final int poi_screening_center = 0x7f0603e7;
    public static final int poi_service_point = 0x7f0603e8;
    public static final int poi_shop = 0x7f0603e9;
    public static final int poi_shopping_mall = 0x7f0603ea;
    public static final int poi_social_services = 0x7f0603ec;
    public static final int poi_sport_complex = 0x7f0603ee;
    public static final int poi_swimming_pool = 0x7f0603ef;
    public static final int poi_theater = 0x7f0603f0;
    public static final int poi_ticket_sale_point = 0x7f0603f1;
    public static final int poi_tourism_office = 0x7f0603f3;
    public static final int poi_touristic_attraction = 0x7f0603f4;
    public static final int poi_train_station = 0x7f0603f5;
    public static final int poi_university = 0x7f0603f6;
    public static final int poi_vaccination_center = 0x7f0603f7;
}
