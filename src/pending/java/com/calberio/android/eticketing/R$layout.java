package com.calberio.android.eticketing;

/**
 * Holds layout resource IDs, with the 0x7F0E type prefix (2131558400 is 0x7F0E0000). The IDs are
 * passed to layout inflation, and a wrong ID inflates a different layout or throws.
 */
public final class R$layout {
    public static final int confirm_validation_fragment;
    public static final int credit_card_item;
    public static final int eticketing_webview_fragment;
    public static final int filters_fragment;
    public static final int filters_item_divider;
    public static final int filters_item_header;
    public static final int filters_item_switch;
    public static final int home_bottom_sheet_item_ticket;
    public static final int line_billing_address;
    public static final int loading_state;
    public static final int mticket_error_view;
    public static final int od_chooser_fragment;
    public static final int od_chooser_item;
    public static final int od_selection_fragment;
    public static final int ongoing_ticket_fragment;
    public static final int ongoing_tickets_fragment;
    public static final int other_payment_means;
    public static final int payment_confirmation_fragment;
    public static final int payment_deeplink_fragment;
    public static final int portfolio_container_fragment;
    public static final int portfolio_hub_child;
    public static final int profile_credit_card_item;
    public static final int profile_credit_cards_fragment;
    public static final int register_payment_means;
    public static final int remaining_time;
    public static final int resume_buy_tickets_fragment;
    public static final int resume_buy_tickets_item;
    public static final int subnetwork_fragment;
    public static final int subnetwork_line;
    public static final int valid_ticket_item;
    public static final int valid_ticket_item_shimmer;
    public static final int valid_tickets_fragment;
    public static final int validation_history_header;
    public static final int validation_list_item;

    static {
        // confirm_validation_fragment is 0x7F0E0095, entry 149. The entries follow the
        // alphabetical order of the layout names.
        confirm_validation_fragment = 2131558549;
        credit_card_item = 2131558554;
        eticketing_webview_fragment = 2131558609;
        filters_fragment = 2131558645;
        filters_item_divider = 2131558646;
        filters_item_header = 2131558647;
        filters_item_switch = 2131558648;
        home_bottom_sheet_item_ticket = 2131558704;
        line_billing_address = 2131558738;
        loading_state = 2131558766;
        mticket_error_view = 2131558814;
        od_chooser_fragment = 2131558876;
        od_chooser_item = 2131558877;
        od_selection_fragment = 2131558878;
        ongoing_ticket_fragment = 2131558884;
        ongoing_tickets_fragment = 2131558885;
        other_payment_means = 2131558887;
        payment_confirmation_fragment = 2131558895;
        payment_deeplink_fragment = 2131558896;
        portfolio_container_fragment = 2131558903;
        portfolio_hub_child = 2131558904;
        profile_credit_card_item = 2131558924;
        profile_credit_cards_fragment = 2131558925;
        register_payment_means = 2131558936;
        remaining_time = 2131558938;
        resume_buy_tickets_fragment = 2131558954;
        resume_buy_tickets_item = 2131558955;
        subnetwork_fragment = 2131559091;
        subnetwork_line = 2131559092;
        // The item, its shimmer placeholder and the fragment are consecutive entries, 0x7F0E0138
        // to 0x7F0E013A.
        valid_ticket_item = 2131559160;
        valid_ticket_item_shimmer = 2131559161;
        valid_tickets_fragment = 2131559162;
        validation_history_header = 2131559163;
        validation_list_item = 2131559164;
    }
}
