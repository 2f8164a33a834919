package com.is.android.domain.network.location;

import android.util.SparseArray;

import com.calberio.instantbase.model.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of interest last found around the user, kept by mode (3 bike sharing stations,
 * 4 park and rides, 5 parks, 6 car sharing stations, 9 ride sharing parks).
 */
public class PoiManager {

    private static final int MODE_BIKESHARINGSTATION = 3;
    private static final int MODE_PARKANDRIDE = 4;
    private static final int MODE_PARK = 5;
    private static final int MODE_CARSHARINGSTATION = 6;

    private final SparseArray<List<Place>> pois = new SparseArray<>();

    public synchronized void add(int mode, List<Place> places) {
        List<Place> list = pois.get(mode);
        if (list == null) {
            list = new ArrayList<>();
            pois.put(mode, list);
        }
        list.addAll(places);
    }

    public synchronized void clear(int mode) {
        pois.remove(mode);
    }

    public void clearSearchBikes() {
        clear(MODE_BIKESHARINGSTATION);
    }

    public void clearSearchParkAndRide() {
        clear(MODE_PARKANDRIDE);
    }

    public void clearSearchParks() {
        clear(MODE_PARK);
    }

    public void clearSearchCar() {
        clear(MODE_CARSHARINGSTATION);
    }
}
