/*
 * Pairs a name with a Direction value from ISDestination, both sent through Gson.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISDirection {

    @Expose
    private String name;
    @Expose
    private ISDestination.Direction type;

    /**
     * This is the only constructor, so callers must supply both values.
     */
    public ISDirection(ISDestination.Direction type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ISDestination.Direction getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(ISDestination.Direction type) {
        this.type = type;
    }
}
