/*
 * Maps each supported country to a dialling prefix and a string resource, and builds either a full
 * label by formatting that resource with the prefix or a short label from its first characters.
 */
package com.calberio.authentication.ui.common.views;

import android.content.Context;

import com.calberio.core.R;

public enum CountryCode {
    FRANCE(R.string.france_country_code, "+33"),
    SPAIN(R.string.spain_country_code, "+34"),
    ITALY(R.string.italy_country_code, "+39"),
    BELGIUM(R.string.belgium_country_code, "+32"),
    GERMANY(R.string.germany_country_code, "+49"),
    NETHERLANDS(R.string.netherlands_country_code, "+31"),
    AUSTRIA(R.string.austria_country_code, "+43"),
    UK(R.string.united_kingdom_country_code, "+44"),
    PORTUGAL(R.string.portugal_country_code, "+351"),
    LUXEMBOURG(R.string.luxembourg_country_code, "+352"),
    SWISS(R.string.swiss_country_code, "+41");

    private int resId;
    private String code;

    CountryCode(int resId, String code) {
        this.resId = resId;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The prefix is passed as the format argument, so it fills whatever placeholder the resource
     * text holds.
     */
    public String getLabel(Context context) {
        return context.getString(resId, code);
    }

    /**
     * Reads the resource unformatted and keeps its first three characters, so "Abcdef" with "+33"
     * gives "Abc. +33"; a text shorter than three characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String getSmallLabel(Context context) {
        return context.getString(resId).substring(0, 3) + ". " + code;
    }
}
