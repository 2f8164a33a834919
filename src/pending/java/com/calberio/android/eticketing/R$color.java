package com.calberio.android.eticketing;

/**
 * Holds resource IDs for color resources, with the 0x7F06 type prefix (2131099648 is 0x7F060000).
 */
public final class R$color {
    public static final int mticket_evidence_status_invalid;
    public static final int mticket_evidence_status_waiting;

    static {
        // The invalid and waiting status colors are adjacent entries, 0x7F062750 and 0x7F062751.
        mticket_evidence_status_invalid = 2131100496;
        mticket_evidence_status_waiting = 2131100497;
    }
}
