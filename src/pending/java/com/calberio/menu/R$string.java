package com.calberio.menu;

/**
 * String resource IDs. All share the 0x7f13 prefix, the type byte for strings in this build. Names
 * are kept as declared, including langage and menu_item_acknowlegments, because code and resources
 * refer to them by these exact spellings; changing one means changing every reference. The
 * menu_item_header entries label menu sections, and the other menu_item entries label rows. The
 * store_web entries are separate resources from their plain counterparts, such as
 * menu_item_my_password and menu_item_store_web_password, and are not interchangeable. The pref
 * entries hold preference titles, summaries and the text shown when an option is disabled. The
 * numbers are assigned when resources are built and may change, so always resolve text through
 * Resources with the constant, never with a literal value.
 */
public final class R$string {
    /**
     * Spelling kept as declared; references must match it exactly.
     */
    public static final int langage = 0x7f1304a3;

    public static final int menu_item_accessibility_settings = 0x7f130639;

    /**
     * Spelling kept as declared; references must match it exactly.
     */
    public static final int menu_item_acknowlegments = 0x7f13063a;

    public static final int menu_item_addresses = 0x7f13063c;

    public static final int menu_item_assistance = 0x7f13063d;

    public static final int menu_item_bank_accounts = 0x7f13063e;

    public static final int menu_item_bike = 0x7f13063f;

    public static final int menu_item_catalog = 0x7f130642;

    public static final int menu_item_cgvu = 0x7f130644;

    public static final int menu_item_create_route = 0x7f130646;

    public static final int menu_item_direct_debits = 0x7f130647;

    public static final int menu_item_disruption = 0x7f130648;

    public static final int menu_item_equipments_accessibility = 0x7f130649;

    public static final int menu_item_etickets = 0x7f13064a;

    public static final int menu_item_feedback = 0x7f13064d;

    public static final int menu_item_fine_regularization = 0x7f13064f;

    public static final int menu_item_header_buy = 0x7f130650;

    public static final int menu_item_header_help = 0x7f130651;

    public static final int menu_item_header_legal_information = 0x7f130652;

    public static final int menu_item_header_mticket_traveler = 0x7f130653;

    public static final int menu_item_header_my_mobility = 0x7f130655;

    public static final int menu_item_header_other = 0x7f130656;

    public static final int menu_item_header_profile = 0x7f130657;

    public static final int menu_item_header_settings = 0x7f130658;

    public static final int menu_item_header_sources_of_payment = 0x7f130659;

    public static final int menu_item_header_store_and_purchases = 0x7f13065a;

    public static final int menu_item_header_travel = 0x7f13065b;

    public static final int menu_item_hotline = 0x7f13065d;

    public static final int menu_item_languages = 0x7f130660;

    public static final int menu_item_marketplace_wallet = 0x7f130664;

    public static final int menu_item_my_account = 0x7f130665;

    public static final int menu_item_my_credit_card = 0x7f130666;

    public static final int menu_item_my_documents = 0x7f130667;

    public static final int menu_item_my_infos = 0x7f130668;

    public static final int menu_item_my_password = 0x7f13066b;

    public static final int menu_item_my_phone = 0x7f13066c;

    public static final int menu_item_news = 0x7f13066e;

    public static final int menu_item_newsletters = 0x7f13066f;

    public static final int menu_item_onboarding = 0x7f130670;

    public static final int menu_item_open_payments = 0x7f130671;

    public static final int menu_item_open_source_libraries = 0x7f130672;

    public static final int menu_item_partners = 0x7f130673;

    public static final int menu_item_providers = 0x7f130677;

    public static final int menu_item_report = 0x7f130678;

    public static final int menu_item_settings = 0x7f130679;

    public static final int menu_item_store_web_accessibility_settings = 0x7f13067a;

    public static final int menu_item_store_web_account_links = 0x7f13067b;

    public static final int menu_item_store_web_alerting_settings = 0x7f13067c;

    public static final int menu_item_store_web_password = 0x7f13067d;

    public static final int menu_item_store_web_personal_data = 0x7f13067e;

    public static final int menu_item_store_web_personal_info = 0x7f13067f;

    public static final int menu_item_ticketing = 0x7f130680;

    public static final int menu_item_ticketing_profiles = 0x7f130683;

    public static final int menu_item_timesheet = 0x7f130684;

    public static final int menu_item_transport_on_demand = 0x7f130686;

    public static final int pref_description_for_disabled_proximities = 0x7f13086a;

    public static final int pref_description_for_disabled_schedules = 0x7f13086b;

    public static final int pref_display_accessibilities = 0x7f13086c;

    public static final int pref_display_accessibilities_summary = 0x7f13086d;

    public static final int pref_display_only_accessibility_aroundme = 0x7f13086f;

    public static final int pref_display_only_accessibility_schedules = 0x7f130870;

    public static final int settings_general = 0x7f130aec;

    public static final int settings_language_app_restart_dialog_message = 0x7f130aed;

    public static final int settings_loading_language = 0x7f130aee;

    /**
     * A string resource, so its value is read through Resources, not from this ID.
     */
    public static final int support_phone_number = 0x7f130ba0;
}
