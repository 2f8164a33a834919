package com.is.android.domain.accessiblity;

/**
 * How to book assistance at a stop area, as the elevator service sends it: a label and its
 * description, both plain strings.
 */
public class Booking {
    private String label;
    private String desc;

    public String getLabel() {
        return this.label;
    }

    public String getDesc() {
        return this.desc;
    }
}
