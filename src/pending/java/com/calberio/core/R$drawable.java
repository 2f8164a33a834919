package com.calberio.core;

/**
 * Drawable resource IDs; the ints only have meaning in this build and must not be stored or
 * compared across builds.
 */
public final class R$drawable {
    public static final int card_view_cornered = 0x7f080107;
    public static final int card_view_cornered_bottom = 0x7f080108;
    public static final int card_view_cornered_top = 0x7f080109;
    public static final int card_view_not_cornered = 0x7f08010a;
    public static final int circle = 0x7f08010d;
    public static final int ic_alert_orange_24dp = 0x7f0801a6;
    public static final int ic_arrow_back_black_24dp = 0x7f0801ad;
    public static final int ic_banner_circle_cone = 0x7f0801b3;
    public static final int ic_banner_circle_question = 0x7f0801b5;
    public static final int ic_baseline_more_horiz_24 = 0x7f0801c1;
    public static final int ic_baseline_vertical_align_bottom_24 = 0x7f0801c6;
    public static final int ic_baseline_visibility_24 = 0x7f0801c7;
    public static final int ic_battery_black_24dp = 0x7f0801c8;
    public static final int ic_charging_station_24dp = 0x7f0801f1;
    /**
     * Disruption icons come in critical, medium and minor levels for each of construction,
     * disruption and traffic info, which mirrors the disruption colours in R$color; the none level
     * has a colour but no icon.
     */
    public static final int ic_critical_construction = 0x7f08020d;
    public static final int ic_critical_disruption = 0x7f08020e;
    /**
     * The spelling trafic is part of the resource name, and lookups must use it exactly as
     * written.
     */
    public static final int ic_critical_trafic_info = 0x7f08020f;
    public static final int ic_delete_black_24dp = 0x7f080213;
    public static final int ic_earth_white_24dp = 0x7f080236;
    public static final int ic_email_black_24dp = 0x7f08023b;
    public static final int ic_fb_messenger = 0x7f08026f;
    public static final int ic_icon_infos = 0x7f080290;
    public static final int ic_info_outline_black_24dp = 0x7f080298;
    public static final int ic_kickscooter_station = 0x7f08029e;
    public static final int ic_medium_construction = 0x7f0802c5;
    public static final int ic_medium_disruption = 0x7f0802c6;
    public static final int ic_medium_trafic_info = 0x7f0802c7;
    public static final int ic_minor_construction = 0x7f0802ec;
    public static final int ic_minor_disruption = 0x7f0802ed;
    public static final int ic_minor_trafic_info = 0x7f0802ee;
    /**
     * Several modes have a _selectable twin, such as bike, bus and metro. Code that switches
     * between the plain and selectable icons needs both entries to exist.
     */
    public static final int ic_mode_aeriallift = 0x7f0802f0;
    public static final int ic_mode_bike = 0x7f0802f1;
    public static final int ic_mode_bike_park = 0x7f0802f2;
    public static final int ic_mode_bike_rental_agency = 0x7f0802f3;
    public static final int ic_mode_bike_selectable = 0x7f0802f4;
    public static final int ic_mode_bikesharing = 0x7f0802f5;
    public static final int ic_mode_bikesharingstation = 0x7f0802f6;
    /**
     * The border, circle and outer_ shapes are backgrounds that sit under mode icons; the
     * _border_map versions are the map variants of the outer shapes.
     */
    public static final int ic_mode_border_horizontal = 0x7f0802f7;
    public static final int ic_mode_bus = 0x7f0802f8;
    public static final int ic_mode_bus_selectable = 0x7f0802f9;
    public static final int ic_mode_car = 0x7f0802fa;
    public static final int ic_mode_car_street_park = 0x7f0802fc;
    public static final int ic_mode_carsharingstation = 0x7f0802fd;
    public static final int ic_mode_circle = 0x7f0802fe;
    public static final int ic_mode_circle_border = 0x7f0802ff;
    public static final int ic_mode_coach = 0x7f080300;
    public static final int ic_mode_direction_inner_arrow = 0x7f080301;
    public static final int ic_mode_direction_outer_arrow = 0x7f080302;
    public static final int ic_mode_ferry = 0x7f080304;
    public static final int ic_mode_flight = 0x7f080305;
    public static final int ic_mode_funicular = 0x7f080306;
    public static final int ic_mode_kickscooter = 0x7f080307;
    public static final int ic_mode_kickscooter_bike = 0x7f080308;
    public static final int ic_mode_kickscooter_selectable = 0x7f08030c;
    public static final int ic_mode_metro = 0x7f08030d;
    public static final int ic_mode_metro_selectable = 0x7f08030e;
    public static final int ic_mode_outer_border_horizontal = 0x7f08030f;
    public static final int ic_mode_outer_border_horizontal_border_map = 0x7f080310;
    public static final int ic_mode_outer_circle = 0x7f080311;
    public static final int ic_mode_outer_circle_border_map = 0x7f080312;
    public static final int ic_mode_outer_round_rectangle = 0x7f080313;
    public static final int ic_mode_outer_round_rectangle_border_map = 0x7f080314;
    public static final int ic_mode_park = 0x7f080315;
    public static final int ic_mode_park_selectable = 0x7f080316;
    public static final int ic_mode_parkandride = 0x7f080317;
    public static final int ic_mode_parkandride_selectable = 0x7f080318;
    public static final int ic_mode_place = 0x7f080319;
    public static final int ic_mode_place_selectable = 0x7f08031a;
    public static final int ic_mode_poi_inner_background = 0x7f08031b;
    public static final int ic_mode_poi_outer_background = 0x7f08031c;
    public static final int ic_mode_public_transport = 0x7f08031d;
    public static final int ic_mode_public_transport_selectable = 0x7f08031e;
    public static final int ic_mode_railshuttle = 0x7f08031f;
    public static final int ic_mode_rer = 0x7f080321;
    public static final int ic_mode_ride_sharing_park = 0x7f080322;
    public static final int ic_mode_ridesharing = 0x7f080323;
    public static final int ic_mode_ridesharing_selectable = 0x7f080324;
    public static final int ic_mode_ridesharing_station = 0x7f080327;
    public static final int ic_mode_round_rectangle = 0x7f080328;
    public static final int ic_mode_scooter = 0x7f080329;
    public static final int ic_mode_scooter_selectable = 0x7f08032a;
    public static final int ic_mode_secure_bike_park = 0x7f08032b;
    public static final int ic_mode_shuttle = 0x7f08032d;
    public static final int ic_mode_taxi = 0x7f08032e;
    public static final int ic_mode_tod = 0x7f080330;
    public static final int ic_mode_train = 0x7f080331;
    public static final int ic_mode_train_rapidtransit = 0x7f080332;
    public static final int ic_mode_train_rapidtransit_selectable = 0x7f080333;
    public static final int ic_mode_tram = 0x7f080334;
    public static final int ic_mode_tram_selectable = 0x7f080335;
    public static final int ic_mode_viastep = 0x7f080336;
    public static final int ic_mode_vtc = 0x7f080337;
    public static final int ic_mode_waiting = 0x7f080338;
    public static final int ic_mode_walk = 0x7f080339;
    public static final int ic_more_vert_black_24dp = 0x7f08033a;
    public static final int ic_near_me_white_24dp = 0x7f08034e;
    public static final int ic_no_connection = 0x7f080354;
    public static final int ic_no_result = 0x7f080355;
    public static final int ic_phone_black_24dp = 0x7f080379;
    /**
     * The ic_poi_ icons follow the same names as the poi_ colours, so a point of interest type is
     * expected to have both.
     */
    public static final int ic_poi_administrative_center = 0x7f080389;
    public static final int ic_poi_airport = 0x7f08038a;
    public static final int ic_poi_area_of_activity = 0x7f08038b;
    public static final int ic_poi_bank = 0x7f08038c;
    public static final int ic_poi_bike_rental_agency = 0x7f08038d;
    /**
     * The spelling cemetory matches the poi_cemetory colour and must not be corrected on one side
     * only.
     */
    public static final int ic_poi_cemetory = 0x7f08038e;
    public static final int ic_poi_cinema = 0x7f08038f;
    public static final int ic_poi_city_hall = 0x7f080390;
    public static final int ic_poi_clinic = 0x7f080391;
    public static final int ic_poi_commerce = 0x7f080392;
    public static final int ic_poi_commercial_agency = 0x7f080393;
    public static final int ic_poi_consulate = 0x7f080394;
    public static final int ic_poi_cultural_center = 0x7f080396;
    public static final int ic_poi_e_telecy_station = 0x7f080397;
    public static final int ic_poi_employment = 0x7f080399;
    public static final int ic_poi_festival_hall = 0x7f08039a;
    public static final int ic_poi_high_school = 0x7f08039d;
    public static final int ic_poi_high_school_jd_id = 0x7f08039e;
    public static final int ic_poi_hospital = 0x7f08039f;
    public static final int ic_poi_hotel = 0x7f0803a0;
    public static final int ic_poi_information_point = 0x7f0803a1;
    public static final int ic_poi_library = 0x7f0803a3;
    public static final int ic_poi_middle_school = 0x7f0803a4;
    public static final int ic_poi_middle_school_jd_id = 0x7f0803a5;
    public static final int ic_poi_mobility_hub = 0x7f0803a7;
    public static final int ic_poi_monument = 0x7f0803a8;
    public static final int ic_poi_museum = 0x7f0803a9;
    public static final int ic_poi_music = 0x7f0803aa;
    public static final int ic_poi_park = 0x7f0803ab;
    public static final int ic_poi_place = 0x7f0803ac;
    /**
     * The spelling whorship must stay the same as the poi_place_of_whorship colour.
     */
    public static final int ic_poi_place_of_whorship = 0x7f0803ad;
    public static final int ic_poi_police = 0x7f0803ae;
    public static final int ic_poi_port = 0x7f0803af;
    public static final int ic_poi_post_office = 0x7f0803b0;
    public static final int ic_poi_prison = 0x7f0803b1;
    public static final int ic_poi_recreation_center = 0x7f0803b2;
    public static final int ic_poi_rental_agency = 0x7f0803b3;
    public static final int ic_poi_scholar = 0x7f0803b4;
    public static final int ic_poi_school = 0x7f0803b5;
    public static final int ic_poi_screening_center = 0x7f0803b6;
    public static final int ic_poi_service_point = 0x7f0803b7;
    public static final int ic_poi_shop = 0x7f0803b8;
    public static final int ic_poi_shopping_mall = 0x7f0803b9;
    public static final int ic_poi_social_services = 0x7f0803ba;
    public static final int ic_poi_sport_complex = 0x7f0803bc;
    public static final int ic_poi_swimming_pool = 0x7f0803bd;
    public static final int ic_poi_theater = 0x7f0803be;
    public static final int ic_poi_ticket_sale_point = 0x7f0803bf;
    public static final int ic_poi_tourism_office = 0x7f0803c1;
    public static final int ic_poi_touristic_attraction = 0x7f0803c2;
    public static final int ic_poi_train_station = 0x7f0803c3;
    public static final int ic_poi_university = 0x7f0803c4;
    public static final int ic_poi_vaccination_center = 0x7f0803c5;
    public static final int ic_point_of_sale_black_24dp = 0x7f0803c8;
    public static final int ic_real_time = 0x7f0803de;
    /**
     * The real time icons are named unevenly, as ic_real_time, ic_realtime_1_small and so on;
     * refer to each by its exact name.
     */
    public static final int ic_realtime_1_small = 0x7f0803e1;
    public static final int ic_realtime_2 = 0x7f0803e2;
    public static final int ic_realtime_3 = 0x7f0803e4;
    public static final int ic_socket_2_black_24dp = 0x7f080437;
    public static final int ic_socket_3_black_24dp = 0x7f080438;
    public static final int ic_socket_chademo = 0x7f080439;
    public static final int ic_socket_combo2 = 0x7f08043a;
    public static final int ic_socket_eu_black_24dp = 0x7f08043b;
    public static final int ic_star_border_black_24dp = 0x7f08043e;
    public static final int ic_toolbar = 0x7f080454;
    public static final int operator_poi_layer = 0x7f0804e3;
    public static final int realtime_real_background = 0x7f0804ec;
    public static final int ripple_home_card_view = 0x7f0804f4;
    public static final int toolbar_gradient_background = 0x7f080528;
    public static final int welcome_app_icon = 0x7f080538;
}
