package com.calberio.android.eticketing;

/**
 * Holds resource IDs for boolean resources used as feature switches. All share the 0x7F05 prefix;
 * 2131034112 is 0x7F050000.
 */
public final class R$bool {
    public static final int credit_card_expiration_date_use_pattern;
    public static final int display_one_click_payment_checkbox;
    public static final int eticket_display_compatibility_warning;
    public static final int eticketing_has_billing_address;
    public static final int eticketing_has_invoice;
    public static final int eticketing_home_rocket;
    public static final int eticketing_home_stand_alone;
    public static final int eticketing_ongoing_ticket_unlock_doors;
    public static final int eticketing_portfolio_contract_grouping;
    public static final int eticketing_should_display_orders_history;
    public static final int eticketing_should_display_portfolio_options;
    public static final int eticketing_should_display_validations_history;
    public static final int eticketing_should_show_qr_code;
    public static final int eticketing_should_warn_buy;
    public static final int has_offline_validation;
    public static final int has_one_click_feature;
    public static final int ongoing_display_qr_code_value;
    public static final int qrcode_allow_handwritten;

    static {
        // 2131034148 is 0x7F050024, which is entry 36 of the bool type. Only the value read
        // through this ID decides the behaviour, not the ID itself.
        credit_card_expiration_date_use_pattern = 2131034148;
        display_one_click_payment_checkbox = 2131034155;
        eticket_display_compatibility_warning = 2131034166;
        eticketing_has_billing_address = 2131034168;
        eticketing_has_invoice = 2131034169;
        eticketing_home_rocket = 2131034171;
        eticketing_home_stand_alone = 2131034172;
        eticketing_ongoing_ticket_unlock_doors = 2131034175;
        eticketing_portfolio_contract_grouping = 2131034176;
        eticketing_should_display_orders_history = 2131034178;
        eticketing_should_display_portfolio_options = 2131034179;
        eticketing_should_display_validations_history = 2131034180;
        eticketing_should_show_qr_code = 2131034181;
        eticketing_should_warn_buy = 2131034182;
        has_offline_validation = 2131034224;
        has_one_click_feature = 2131034225;
        ongoing_display_qr_code_value = 2131034275;
        qrcode_allow_handwritten = 2131034292;
    }
}
