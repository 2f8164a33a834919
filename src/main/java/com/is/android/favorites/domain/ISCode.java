package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * An external code of a line or stop, as a type and value pair.
 */
public class ISCode {
    @Expose
    private String type;
    @Expose
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
