package com.calberio.homearoundme;

public final class R {

    public static final class bool {
        public static final int around_me_circled_modes = 2131034121;
        public static final int around_me_fetch_stoppoint_details = 2131034122;
        public static final int around_me_reload_when_going_back_to_start = 2131034123;
        public static final int has_home_around_me = 2131034214;
        public static final int home_widgets_placeholder_image = 2131034246;
    }

    public static final class color {
        public static final int around_me_bottom_sheet_category_icon_disabled = 2131099680;
        public static final int around_me_roadblock_color = 2131099684;
        public static final int bottom_sheet_search_color = 2131099748;
        public static final int home_search_grey = 2131099924;
    }

    public static final class dimen {
        public static final int around_me_category_item_height = 2131165276;
        public static final int around_me_map_clustering_zoom_level_to_request_server = 2131165279;
        public static final int around_me_map_zoom_level = 2131165280;
        public static final int around_me_map_zoom_level_to_request_server = 2131165281;
        public static final int around_me_marker_size = 2131165282;
        public static final int around_me_marker_size_reduced = 2131165283;
        public static final int around_me_recycler_default_padding = 2131165285;
        public static final int around_me_search_top_padding = 2131165286;
    }

    public static final class drawable {
        public static final int back_arrow_to_cross = 2131230901;
        public static final int circle_reduce_marker = 2131230993;
        public static final int cross_to_back_arrow = 2131231023;
        public static final int ic_content_copy = 2131231239;
        public static final int ic_home_widget_bike_sharing_station_placeholder = 2131231367;
        public static final int ic_home_widget_favorite_lines_placeholer = 2131231368;
        public static final int ic_home_widget_favorite_stops_placeholer = 2131231369;
        public static final int ic_home_widget_news_feed = 2131231370;
        public static final int ic_home_widget_saved_roadmap_placeholder = 2131231371;
        public static final int ic_roadwork = 2131231735;
        public static final int icon_map_layer_bike = 2131231872;
        public static final int icon_map_layer_traffic = 2131231874;
        public static final int icon_map_layer_walk = 2131231875;
        public static final int icon_map_type_default = 2131231876;
        public static final int icon_map_type_satellite = 2131231877;
        public static final int status_bar_color_transition_primary = 2131232028;
        public static final int status_bar_color_transition_white = 2131232030;
    }

    public static final class id {
        public static final int actionCenterPosition = 2131361860;
        public static final int actionMapCompass = 2131361862;
        public static final int actionMapOptions = 2131361863;
        public static final int add = 2131361891;
        public static final int addBarrier = 2131361893;
        public static final int addressInput = 2131361901;
        public static final int aroundMeBottomSheet = 2131361944;
        public static final int aroundMeIndicator = 2131361945;
        public static final int around_me_no_items = 2131361946;
        public static final int around_me_no_items_image = 2131361947;
        public static final int around_me_no_items_text = 2131361948;
        public static final int around_me_recycler_view = 2131361949;
        public static final int aroundme_mode_icon = 2131361951;
        public static final int aroundme_mode_text = 2131361952;
        public static final int arrow = 2131361962;
        public static final int autonomy = 2131361973;
        public static final int back = 2131361977;
        public static final int backButton = 2131361978;
        public static final int banner_card_dismiss = 2131361985;
        public static final int banner_card_icon = 2131361986;
        public static final int banner_card_subtitle = 2131361987;
        public static final int banner_card_title = 2131361988;
        public static final int banner_description = 2131361989;
        public static final int banner_icon = 2131361990;
        public static final int banner_link = 2131361991;
        public static final int banner_link_button = 2131361992;
        public static final int banner_title = 2131361994;
        public static final int batteryGroup = 2131361999;
        public static final int batteryIcon = 2131362000;
        public static final int bottom_divider = 2131362043;
        public static final int bottom_sheet_recycler_view = 2131362048;
        public static final int bottom_sheet_recycler_view_background = 2131362049;
        public static final int bottom_sheet_recycler_view_background_logo = 2131362050;
        public static final int bottom_sheet_recycler_view_foreground = 2131362051;
        public static final int category_recycler_view = 2131362120;
        public static final int constraint_container = 2131362247;
        public static final int coordinator = 2131362281;
        public static final int delete = 2131362341;
        public static final int description = 2131362359;
        public static final int detailBottomSheet = 2131362377;
        public static final int detailIndicator = 2131362379;
        public static final int detailPrimaryActionButton = 2131362380;
        public static final int detailPrimaryActionButtonLoading = 2131362381;
        public static final int distance = 2131362417;
        public static final int distance_barrier = 2131362419;
        public static final int divider = 2131362422;
        public static final int divider_barrier = 2131362429;
        public static final int endGuideline = 2131362479;
        public static final int floating_action_button = 2131362577;
        public static final int goToClickZone = 2131362610;
        public static final int go_now = 2131362614;
        public static final int go_now_divider = 2131362616;
        public static final int header = 2131362644;
        public static final int headerTitle = 2131362648;
        public static final int homeBottomSheet = 2131362670;
        public static final int homeDisruptionNotificationRecycler = 2131362671;
        public static final int homeIndicator = 2131362672;
        public static final int home_buttons_stub = 2131362674;
        public static final int icon = 2131362709;
        public static final int item_container = 2131362785;
        public static final int item_progress = 2131362792;
        public static final int large_button = 2131362824;
        public static final int layersFab = 2131362830;
        public static final int lineIcon = 2131362880;
        public static final int lineName = 2131362881;
        public static final int lineUpcomingDepartures = 2131362882;
        public static final int linesRecycler = 2131362895;
        public static final int list = 2131362898;
        public static final int locateMe = 2131362925;
        public static final int map = 2131362947;
        public static final int map_center_point = 2131362951;
        public static final int nbStation = 2131363124;
        public static final int nb_items_on_bounds_value = 2131363127;
        public static final int nb_items_on_map_value = 2131363129;
        public static final int nb_items_value = 2131363130;
        public static final int nextDeparturesList = 2131363141;
        public static final int noAreas = 2131363162;
        public static final int openMap = 2131363237;
        public static final int optionsList = 2131363242;
        public static final int progress = 2131363355;
        public static final int recyclerView = 2131363402;
        public static final int reorder = 2131363422;
        public static final int scope = 2131363486;
        public static final int searchCard = 2131363498;
        public static final int searchContainer = 2131363500;
        public static final int searchIcon = 2131363502;
        public static final int search_background = 2131363507;
        public static final int search_container_view = 2131363513;
        public static final int search_root_view = 2131363518;
        public static final int secureBikeStands = 2131363532;
        public static final int space = 2131363575;
        public static final int startGuideline = 2131363604;
        public static final int statusBarBackground = 2131363614;
        public static final int stopAreaName = 2131363660;
        public static final int title = 2131363867;
        public static final int top_divider = 2131363908;
        public static final int type = 2131363971;
        public static final int vehicle_count = 2131364029;
        public static final int walk_text = 2131364073;
        public static final int zoom_debug_card = 2131364096;
        public static final int zoom_level = 2131364097;
        public static final int zoom_level_to_request_value = 2131364100;
    }

    public static final class integer {
        public static final int around_me_clustering_quad_tree_capacity = 2131427335;
        public static final int around_me_clustering_quad_tree_level = 2131427336;
    }

    public static final class layout {
        public static final int around_me_accessible_fragment = 2131558437;
        public static final int around_me_accessible_item = 2131558438;
        public static final int around_me_bottom_sheet_detail_line_stop_point_lines = 2131558439;
        public static final int around_me_bottom_sheet_fragment = 2131558440;
        public static final int around_me_bottom_sheet_item_bike_park = 2131558441;
        public static final int around_me_bottom_sheet_item_bike_rental_agency = 2131558442;
        public static final int around_me_bottom_sheet_item_bike_sharing_station = 2131558443;
        public static final int around_me_bottom_sheet_item_car_sharing_station = 2131558444;
        public static final int around_me_bottom_sheet_item_category_mode = 2131558445;
        public static final int around_me_bottom_sheet_item_category_recycler_view = 2131558446;
        public static final int around_me_bottom_sheet_item_charging_station = 2131558447;
        public static final int around_me_bottom_sheet_item_free_floating = 2131558448;
        public static final int around_me_bottom_sheet_item_kickscooter_station = 2131558449;
        public static final int around_me_bottom_sheet_item_line_more_lines = 2131558450;
        public static final int around_me_bottom_sheet_item_line_stop_area = 2131558451;
        public static final int around_me_bottom_sheet_item_line_stop_point = 2131558452;
        public static final int around_me_bottom_sheet_item_line_stop_point_lines = 2131558453;
        public static final int around_me_bottom_sheet_item_more_infos = 2131558454;
        public static final int around_me_bottom_sheet_item_park = 2131558455;
        public static final int around_me_bottom_sheet_item_park_and_ride = 2131558456;
        public static final int around_me_bottom_sheet_item_point_of_interest = 2131558457;
        public static final int around_me_bottom_sheet_item_point_of_sale = 2131558458;
        public static final int around_me_bottom_sheet_item_ride_sharing_ad = 2131558459;
        public static final int around_me_bottom_sheet_item_ride_sharing_park = 2131558460;
        public static final int around_me_bottom_sheet_item_ride_sharing_station = 2131558461;
        public static final int around_me_bottom_sheet_item_secure_bike_park = 2131558462;
        public static final int around_me_bottom_sheet_item_stop_point = 2131558463;
        public static final int around_me_bottom_sheet_item_zone_disruption = 2131558464;
        public static final int around_me_bottom_sheet_item_zone_tod = 2131558465;
        public static final int around_me_detail_bottom_sheet_fragment = 2131558466;
        public static final int around_me_detail_bottom_sheet_item_line_stop_point_lines = 2131558467;
        public static final int around_me_detail_bottom_sheet_item_ridesharing_station_lines = 2131558468;
        public static final int around_me_v2_options_fragment = 2131558469;
        public static final int around_me_v2_sublevel_fragment = 2131558470;
        public static final int banner_card_item = 2131558500;
        public static final int banners_item_banner = 2131558501;
        public static final int bottom_sheet_settings_fragment = 2131558514;
        public static final int bottom_sheet_settings_item_disabled = 2131558515;
        public static final int bottom_sheet_settings_item_divider = 2131558516;
        public static final int bottom_sheet_settings_item_enabled = 2131558517;
        public static final int home_bottom_sheet_fragment = 2131558686;
        public static final int home_fragment = 2131558709;
        public static final int home_search_bar = 2131558710;
        public static final int proximity_v2_search_bar = 2131558931;
        public static final int walk_radius_text = 2131559175;
        public static final int zoom_bebug_view = 2131559180;
    }

    public static final class plurals {
        public static final int around_me_capacity = 2131820545;
        public static final int around_me_capacity_bike = 2131820546;
        public static final int around_me_capacity_kickscooter = 2131820547;
        public static final int around_me_capacity_stand = 2131820548;
    }

    public static final class string {
        public static final int around_me_accessible_title = 2131951796;
        public static final int around_me_capacity_unknown = 2131951797;
        public static final int around_me_free_floating = 2131951798;
        public static final int aroundme_accessible_exit_confirmation_message = 2131951800;
        public static final int aroundme_accessible_loading = 2131951801;
        public static final int aroundme_accessible_named_stop_point = 2131951802;
        public static final int aroundme_accessible_no_position = 2131951803;
        public static final int aroundme_accessible_no_upcoming_schedules = 2131951804;
        public static final int aroundme_accessible_stop_point_distance = 2131951805;
        public static final int aroundme_accessible_title = 2131951806;
        public static final int aroundme_construction = 2131951807;
        public static final int aroundme_options_operators_title = 2131951809;
        public static final int dialog_bike_sharing_station_favorite_added_description = 2131952220;
        public static final int dialog_bike_sharing_station_favorite_added_title = 2131952221;
        public static final int dialog_bike_sharing_station_favorite_added_too_much_error = 2131952222;
        public static final int home_around_me_mode_filter_rapid_transit = 2131952686;
        public static final int home_around_me_mode_filter_train_rapid_transit = 2131952689;
        public static final int home_bottom_sheet_header_favorite_lines = 2131952700;
        public static final int home_bottom_sheet_header_favorite_stations = 2131952703;
        public static final int home_bottom_sheet_header_favorite_stops = 2131952704;
        public static final int home_bottom_sheet_placeholder_favorite_lines = 2131952713;
        public static final int home_bottom_sheet_placeholder_favorite_roadmap = 2131952714;
        public static final int home_bottom_sheet_placeholder_favorite_stations = 2131952715;
        public static final int home_bottom_sheet_placeholder_favorite_stops = 2131952716;
        public static final int home_bottom_sheet_placeholder_news_feed = 2131952717;
        public static final int home_cards_settings_title = 2131952722;
        public static final int homearoundme_a11y_banner_check = 2131952744;
        public static final int homearoundme_a11y_banner_construction = 2131952745;
        public static final int homearoundme_a11y_banner_info = 2131952746;
        public static final int homearoundme_a11y_banner_question = 2131952747;
        public static final int homearoundme_a11y_banner_warning = 2131952748;
        public static final int proximity_detail_bikesharingstation_title_bikes = 2131953862;
        public static final int proximity_detail_kickscooterstation_title_kickscooters = 2131953867;
        public static final int proximity_mode_bikepark = 2131953876;
        public static final int proximity_mode_bikerentalagency = 2131953877;
        public static final int proximity_mode_bikesharingstation = 2131953878;
        public static final int proximity_mode_carsharing = 2131953879;
        public static final int proximity_mode_chargingstation = 2131953880;
        public static final int proximity_mode_constructions = 2131953881;
        public static final int proximity_mode_kickscooter = 2131953882;
        public static final int proximity_mode_park = 2131953883;
        public static final int proximity_mode_parkandride = 2131953884;
        public static final int proximity_mode_pointofsale = 2131953885;
        public static final int proximity_mode_ridesharing = 2131953886;
        public static final int proximity_mode_ridesharingpark = 2131953887;
        public static final int proximity_mode_ridesharingstation = 2131953888;
        public static final int proximity_mode_securebikepark = 2131953889;
        public static final int proximity_mode_stoparea = 2131953891;
        public static final int proximity_mode_tod = 2131953892;
        public static final int proximity_trip_options_title = 2131953894;
        public static final int proximity_v3_trip_options_enable_all = 2131953895;
        public static final int proximity_v3_trip_options_enabled_modes = 2131953896;
        public static final int proximity_v3_trip_options_map_info = 2131953897;
        public static final int proximity_v3_trip_options_map_info_bike_lanes = 2131953898;
        public static final int proximity_v3_trip_options_map_info_road_traffic = 2131953899;
        public static final int proximity_v3_trip_options_map_info_walk = 2131953900;
        public static final int proximity_v3_trip_options_map_type = 2131953901;
        public static final int proximity_v3_trip_options_map_type_default = 2131953902;
        public static final int proximity_v3_trip_options_map_type_satellite = 2131953903;
        public static final int proximity_v3_walk_time_radius = 2131953904;
    }
}
