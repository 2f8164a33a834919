package com.calberio.webservice.actions;

/**
 * Resource ids for the action strings. The values fill static finals in a static block, so readers
 * get them at runtime rather than as inlined constants.
 */
public final class R$string {

    public static final int action_link_provider;
    public static final int action_open_carsharing_form;
    public static final int action_show_ridesharing_trip;
    public static final int action_activate_provider;
    public static final int action_register_website;
    public static final int action_rent_bike;
    public static final int action_cgu;
    public static final int action_see_bike_station_detail;
    public static final int action_contact_msp;
    public static final int action_raise_an_issue;
    public static final int action_see_kickscooter_station_detail;
    public static final int action_see_vehicles;
    public static final int action_about_msp;
    public static final int action_cancel_booking;
    public static final int action_see_bookings;
    public static final int action_download_invoice;
    public static final int action_buy_ticket;
    public static final int action_modify_form;
    public static final int action_see_car_station_detail;
    public static final int action_unlock_kickscooter;
    public static final int action_support_enterprise;
    public static final int action_search_ridesharing_trip_to;
    public static final int action_book_external;
    public static final int action_ridehailing_verifyaddress;
    public static final int action_unlock_car;
    public static final int action_unlock_bike;
    public static final int action_link_register_provider;
    public static final int action_go_there;
    public static final int action_service_description;
    public static final int communauto_description_unlinked;
    public static final int action_lock_car;
    public static final int action_go_from;
    public static final int action_show_charging_station_details;
    public static final int action_more_info;
    public static final int action_open_dialog_park_and_ride_open_button;
    public static final int action_open_dialog_park_and_ride_text;
    public static final int action_open_dialog_park_and_ride_title;
    public static final int action_open_dialog_park_and_ride_url;
    public static final int action_return_car;
    public static final int action_call;
    public static final int action_manage_service;
    public static final int action_manage_service_title;
    public static final int action_see_faq;
    public static final int action_book_this_car;
    public static final int action_login_enterprise;
    public static final int action_compute_price;
    public static final int action_return_trip;
    public static final int action_see_vehicle_details;
    public static final int action_book_ridesharing_trip;
    public static final int action_open_external;
    public static final int action_create_ridesharing_trip_to;
    public static final int action_unlink_provider;
    public static final int action_unlock_with_qrcode;
    public static final int action_open_website;
    public static final int action_open_map_navigation;
    public static final int action_open_time_sheets;

    static {
        // Ids must equal those in the app's generated resource table; a changed or duplicated
        // number makes lookups return the wrong text or throw Resources.NotFoundException.
        action_book_ridesharing_trip = 2131951661;
        action_call = 2131951653;
        action_open_external = 2131951686;
        action_open_map_navigation = 2131951687;
        action_go_from = 2131951671;
        action_go_there = 2131951672;
        action_rent_bike = 2131951691;
        action_unlock_bike = 2131951710;
        action_buy_ticket = 2131951663;
        action_download_invoice = 2131951670;
        action_see_bookings = 2131951698;
        action_see_vehicles = 2131951703;
        action_link_provider = 2131951673;
        action_activate_provider = 2131951659;
        action_unlink_provider = 2131951708;
        action_ridehailing_verifyaddress = 2131951694;
        action_see_vehicle_details = 2131951702;
        action_unlock_car = 2131951711;
        action_lock_car = 2131951675;
        action_show_charging_station_details = 2131951657;
        action_search_ridesharing_trip_to = 2131951696;
        action_cancel_booking = 2131951664;
        action_service_description = 2131951704;
        action_compute_price = 2131951666;
        action_raise_an_issue = 2131951689;
        action_cgu = 2131951665;
        action_manage_service = 2131951677;
        action_manage_service_title = 2131951678;
        action_see_faq = 2131951700;
        action_more_info = 2131951680;
        action_login_enterprise = 2131951676;
        action_support_enterprise = 2131951707;
        action_register_website = 2131951690;
        action_open_website = 2131951688;
        action_show_ridesharing_trip = 2131951706;
        action_book_external = 2131951660;
        action_create_ridesharing_trip_to = 2131951669;
        action_see_car_station_detail = 2131951699;
        action_see_bike_station_detail = 2131951697;
        action_see_kickscooter_station_detail = 2131951701;
        action_unlock_kickscooter = 2131951712;
        action_book_this_car = 2131951662;
        action_link_register_provider = 2131951674;
        // Its id lies apart from the action_ range, so it is not one of the consecutive action
        // ids.
        communauto_description_unlinked = 2131952096;
        action_return_car = 2131951692;
        action_contact_msp = 2131951667;
        action_about_msp = 2131951658;
        action_open_carsharing_form = 2131951681;
        action_modify_form = 2131951679;
        action_return_trip = 2131951693;
        action_open_dialog_park_and_ride_title = 2131951684;
        action_open_dialog_park_and_ride_text = 2131951683;
        action_open_dialog_park_and_ride_open_button = 2131951682;
        action_open_dialog_park_and_ride_url = 2131951685;
        action_unlock_with_qrcode = 2131951713;
        action_open_time_sheets = 2131951655;
    }
}
