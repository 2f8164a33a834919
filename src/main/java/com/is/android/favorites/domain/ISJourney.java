/*
 * Describes a trip from one place to another, through zero or more via places and modes. Its from,
 * to and via lists are the inputs that FavoriteHelper.getCacheId turns into a key.
 */
package com.is.android.favorites.domain;

import java.util.ArrayList;
import java.util.List;

public class ISJourney {

    private ISPlace from;
    private String id;
    /**
     * Starts as an empty list, so getModes returns a list rather than null until setModes is given
     * null.
     */
    private List<ISMode> modes = new ArrayList<>();
    private ISPlace to;
    /**
     * Starts empty, which FavoriteHelper.getCacheId treats as having no via place. If setVia is
     * given null, that call fails on isEmpty.
     */
    private List<ISPlace> via = new ArrayList<>();

    public ISJourney() {
    }

    public ISPlace getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public List<ISMode> getModes() {
        return modes;
    }

    public ISPlace getTo() {
        return to;
    }

    public List<ISPlace> getVia() {
        return via;
    }

    public void setFrom(ISPlace from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModes(List<ISMode> mode) {
        this.modes = mode;
    }

    public void setTo(ISPlace to) {
        this.to = to;
    }

    /**
     * Stores the caller's list itself without copying it.
     */
    public void setVia(List<ISPlace> via) {
        this.via = via;
    }
}
