/*
 * Holds an id and a name as strings exposed to Gson, with a getter and setter for each; neither
 * value is checked for null.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISSubNetwork {
    @Expose
    private String id;
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
