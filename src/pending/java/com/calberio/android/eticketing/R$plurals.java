package com.calberio.android.eticketing;

/**
 * Holds plural resource IDs, with the 0x7F13 type prefix (2131820544 is 0x7F130000). They are read
 * with a quantity, so each resource needs forms for the counts its locale requires.
 */
public final class R$plurals {
    public static final int mTicket_available_tickets_cell_availablevalue;
    public static final int mTicket_available_tickets_cell_locked_messagevalue;
    public static final int mticket_confirm_validation_ticket_selected;
    public static final int mticket_remaining_days;
    public static final int mticket_remaining_hours;
    public static final int mticket_remaining_validations;
    public static final int mticket_validated_at_date;
    public static final int mticket_validated_correspondences;
    public static final int mticket_validated_tickets;
    public static final int mticket_wallet_number_of_travels;

    static {
        mTicket_available_tickets_cell_availablevalue = 2131820561;
        mTicket_available_tickets_cell_locked_messagevalue = 2131820562;
        mticket_confirm_validation_ticket_selected = 2131820567;
        mticket_remaining_days = 2131820569;
        mticket_remaining_hours = 2131820570;
        // This value, entry 0x1F, sits above the two assignments that follow it (0x1C and 0x1D).
        // Assignment order is irrelevant, but the IDs must stay distinct.
        mticket_remaining_validations = 2131820575;
        mticket_validated_at_date = 2131820572;
        mticket_validated_correspondences = 2131820573;
        mticket_validated_tickets = 2131820574;
        mticket_wallet_number_of_travels = 2131820576;
    }
}
