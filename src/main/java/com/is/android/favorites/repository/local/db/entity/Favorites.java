/*
 * Holds the three favorite lists, lines, places and schedules, as one plain container; each list
 * is null until its setter is called and is stored by reference, not copied.
 */
package com.is.android.favorites.repository.local.db.entity;

import java.util.List;

/**
 * Pojo Class to serialise Favorites.
 */
public class Favorites {
    private List<FavoriteLine> lines;
    private List<FavoritePlace> places;
    private List<FavoriteSchedule> schedules;

    public List<FavoriteLine> getLines() {
        return lines;
    }

    public List<FavoritePlace> getPlaces() {
        return places;
    }

    public List<FavoriteSchedule> getSchedules() {
        return schedules;
    }

    public void setLines(List<FavoriteLine> lines) {
        this.lines = lines;
    }

    public void setPlaces(List<FavoritePlace> places) {
        this.places = places;
    }

    public void setSchedules(List<FavoriteSchedule> schedules) {
        this.schedules = schedules;
    }
}
