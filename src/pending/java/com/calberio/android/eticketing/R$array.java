package com.calberio.android.eticketing;

/**
 * Holds resource IDs for array resources. All values share the 0x7F03 prefix (2130903040 is
 * 0x7F030000), and only the low 16 bits differ between entries.
 */
public final class R$array {
    public static final int mticket_correspondence_faq_info;
    public static final int mticket_profile_edit_fields;
    public static final int mticket_profile_edit_required_fields;
    public static final int mticket_profile_registration_fields;
    public static final int mticket_profile_registration_required_fields;
    public static final int mticket_travel_faq_info;
    public static final int mticket_validate_faq_info;

    static {
        // The three FAQ arrays take consecutive entries, 0x7F030019 to 0x7F03001B. Any value here
        // must match the packaged resource table, not the order of the fields.
        mticket_correspondence_faq_info = 2130903065;
        mticket_travel_faq_info = 2130903066;
        mticket_validate_faq_info = 2130903067;
        // The profile field lists come in pairs: a full field set, then the fields that are
        // required, once for editing and once for registration. Keep each pair in step when
        // changing either list.
        mticket_profile_edit_fields = 2130903073;
        mticket_profile_edit_required_fields = 2130903074;
        mticket_profile_registration_fields = 2130903075;
        mticket_profile_registration_required_fields = 2130903076;
    }
}
