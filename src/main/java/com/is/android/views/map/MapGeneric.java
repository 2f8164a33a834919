/*
 * Factory methods for a plain GenericMapFragment that set lite mode, the map-created callback and
 * a zoom level, and optionally initial bounds.
 */
package com.is.android.views.map;

import com.calberio.maps.model.LatLngBounds;
import com.is.android.views.base.fragments.GenericMapFragment;

public class MapGeneric extends GenericMapFragment {

    public static MapGeneric newInstance(MapViewCreatedListener callback, boolean liteMode) {
        MapGeneric fragment = new MapGeneric();
        fragment.setLiteMode(liteMode);
        fragment.setCallback(callback);
        // With no bounds given, the map starts at zoom 14.
        fragment.setZoom(14);
        return fragment;
    }


    public static MapGeneric newInstance(MapViewCreatedListener callback, boolean liteMode, LatLngBounds latLngBounds, int zoomLevel) {
        MapGeneric fragment = new MapGeneric();
        fragment.setLiteMode(liteMode);
        fragment.setCallback(callback);
        fragment.setInitBounds(latLngBounds);
        fragment.setZoom(zoomLevel);
        return fragment;
    }
}
