/*
 * Holds a single url string, exposed to Gson, with its getter and setter.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISLineMap {
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
