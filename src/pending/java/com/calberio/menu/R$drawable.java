package com.calberio.menu;

/**
 * Drawable resource IDs for this menu module. Several icons come in off and on pairs, such as
 * ic_home_off and ic_home_on, so code that swaps states must keep both IDs in step. Some have v2
 * variants beside the base name, such as ic_menu_plan and ic_menu_plan_v2; these are separate
 * resources, and switching between them means picking the other constant. The high byte 0x7f marks
 * app-owned resources, and 0x08 is the type byte shared by every drawable here, so all values fall
 * in 0x7f08xxxx. They are not stable across builds and must never be stored or compared against
 * saved numbers.
 */
public final class R$drawable {
    public static final int bg_mask_menu_fragment = 0x7f0800d3;
    public static final int ic_accessibility_settings = 0x7f080199;
    public static final int ic_account_circle = 0x7f08019a;
    public static final int ic_alert_off = 0x7f0801a4;
    public static final int ic_alert_on = 0x7f0801a5;
    public static final int ic_alerting_menu = 0x7f0801a7;
    public static final int ic_bg_menu_bottom_logo = 0x7f0801ca;
    public static final int ic_booking_off = 0x7f0801d0;
    public static final int ic_booking_on = 0x7f0801d1;
    public static final int ic_bottom_itinerary = 0x7f0801db;
    public static final int ic_bottom_lines = 0x7f0801dc;
    public static final int ic_buy_eticket_off = 0x7f0801e0;
    public static final int ic_buy_eticket_on = 0x7f0801e1;
    public static final int ic_cb_outline = 0x7f0801ec;
    public static final int ic_create_trip = 0x7f080208;
    public static final int ic_create_trip_on = 0x7f080209;
    public static final int ic_credit_card = 0x7f08020a;
    /**
     * Off and on pair: both IDs must exist for a state toggle to show two icons.
     */
    public static final int ic_disruptions_off = 0x7f08022c;
    public static final int ic_disruptions_on = 0x7f08022d;
    public static final int ic_document = 0x7f08022f;
    public static final int ic_eticket_off = 0x7f08023e;
    public static final int ic_eticket_on = 0x7f08023f;
    public static final int ic_event_black_24dp = 0x7f080244;
    public static final int ic_expenses_off = 0x7f08025f;
    public static final int ic_expenses_on = 0x7f080260;
    public static final int ic_fine_outline = 0x7f080272;
    public static final int ic_home_black_24dp = 0x7f080282;
    public static final int ic_home_off = 0x7f080285;
    public static final int ic_home_on = 0x7f080286;
    public static final int ic_icon_support_24dp = 0x7f080291;
    public static final int ic_languages = 0x7f0802a3;
    public static final int ic_menu_assistance = 0x7f0802c9;
    public static final int ic_menu_bike = 0x7f0802ca;
    public static final int ic_menu_carsharing = 0x7f0802cc;
    public static final int ic_menu_cgu = 0x7f0802cd;
    public static final int ic_menu_contact = 0x7f0802ce;
    public static final int ic_menu_contact_v2 = 0x7f0802cf;
    public static final int ic_menu_equipments_accessibility = 0x7f0802d0;
    public static final int ic_menu_fav = 0x7f0802d1;
    public static final int ic_menu_heart_outline = 0x7f0802d2;
    public static final int ic_menu_item_arrow = 0x7f0802d3;
    public static final int ic_menu_item_privacy = 0x7f0802d4;
    public static final int ic_menu_my_tickets = 0x7f0802d5;
    public static final int ic_menu_news = 0x7f0802d6;
    public static final int ic_menu_newsletters = 0x7f0802d7;
    public static final int ic_menu_off = 0x7f0802d8;
    public static final int ic_menu_on = 0x7f0802d9;
    public static final int ic_menu_options = 0x7f0802da;
    public static final int ic_menu_options_v2 = 0x7f0802db;
    public static final int ic_menu_password = 0x7f0802dc;
    public static final int ic_menu_personal_data = 0x7f0802dd;
    public static final int ic_menu_personal_info = 0x7f0802de;
    public static final int ic_menu_plan = 0x7f0802df;
    public static final int ic_menu_plan_v2 = 0x7f0802e0;
    public static final int ic_menu_pmr = 0x7f0802e1;
    public static final int ic_menu_report = 0x7f0802e4;
    public static final int ic_menu_services = 0x7f0802e6;
    public static final int ic_menu_services_v2 = 0x7f0802e7;
    public static final int ic_menu_time_sheet = 0x7f0802e9;
    public static final int ic_open_source_libraries = 0x7f080364;
    public static final int ic_orders_history = 0x7f080367;
    public static final int ic_other_services = 0x7f080368;
    public static final int ic_other_services_v2 = 0x7f080369;
    public static final int ic_personal_info = 0x7f080378;
    public static final int ic_privacy = 0x7f0803cf;
    public static final int ic_ridesharing_fixed = 0x7f0803ef;
    public static final int ic_safety = 0x7f080417;
    public static final int ic_schedules_off = 0x7f08041c;
    public static final int ic_schedules_on = 0x7f08041d;
    public static final int ic_sepa = 0x7f08042b;
    public static final int ic_ticket = 0x7f080451;
    public static final int ic_tod = 0x7f080452;
    public static final int ic_trips = 0x7f08045d;
    public static final int ic_trips_on = 0x7f08045e;
    public static final int ic_wallet = 0x7f08046c;
    public static final int img_background_menu = 0x7f080487;
    public static final int img_menu_foreground = 0x7f08048f;
}
