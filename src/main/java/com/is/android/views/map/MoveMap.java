/*
 * Map fragment that shows a list of places as clustered markers and frames the camera around them.
 * A cluster helper must be created through setClusterManagerHelper while the fragment is added;
 * until then display still clears the map and moves the camera but adds no markers. display keeps
 * the places' valid coordinates in allPoints, which the center action button reuses to frame the
 * same set again.
 */
package com.is.android.views.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calberio.instantbase.model.Place;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.R;
import com.is.android.components.cluster.ClusterManagerHelper;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;

import java.util.ArrayList;
import java.util.List;

public class MoveMap extends GenericLegacyMapFragment implements GenericLegacyMapFragment.OnGenericMapActions {

    private ClusterManagerHelper clusterManagerHelper;
    /**
     * Holds only places whose latitude and longitude are both nonzero; refreshed on every display
     * call.
     */
    private List<LatLng> allPoints;


    public static MoveMap newInstance(MapViewCreatedListener callback, boolean liteMode) {
        MoveMap fragment = new MoveMap();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        return fragment;
    }

    public static MoveMap newInstance(Context ctx, MapViewCreatedListener callback, boolean liteMode) {
        MoveMap fragment = new MoveMap();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        return fragment;
    }


    /**
     * Does nothing while the fragment is not added, and the cluster helper then stays null.
     */
    public void setClusterManagerHelper() {
        if (isAdded()) {
            this.clusterManagerHelper = new ClusterManagerHelper<>(getActivity(), getMapView());
            setOnActionsListener(this);
        }
    }

    private void centerMap() {
        // Skipped when there are no points or when the map or activity is gone.
        if (allPoints != null && !allPoints.isEmpty() && getMapView() != null && getActivity() != null) {
            int paddingPixel = getActivity().getResources().getDimensionPixelSize(R.dimen.default_padding_level);
            MapTools.centerMap(allPoints, getMapView(), false, paddingPixel);
        }
    }

    /**
     * Clears both the map and the cluster's items, so stale markers don't come back when the
     * cluster redraws.
     */
    public void clearCluster() {
        if (getMapView() != null) {
            getMapView().clear();
        }
        if (clusterManagerHelper != null) {
            clusterManagerHelper.getClusterManager().clearItems();
        }
    }

    /**
     * Order matters: the old markers are cleared first, the camera is framed from the new points,
     * and only then are the clustered markers added.
     */
    public <T extends Place> void display(List<T> places, Drawable markerIcon) {
        if (getMapView() == null) return;
        getMapView().clear();
        allPoints = getLatLngs(places);
        centerMap();
        setCluster(places, markerIcon);
    }

    private void setCluster(List<? extends Place> places, Drawable markerIcon) {
        // Without a cluster helper, no markers are drawn.
        if (clusterManagerHelper != null) {
            clusterManagerHelper.setMarkerIcon(markerIcon);
            clusterManagerHelper.updateCluster((List<Place>) places);
        }
    }

    private List<LatLng> getLatLngs(List<? extends Place> places) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        if (places != null) {
            for (Place place : places) {
                // For example, a place at latitude 0 and longitude 2.35 is left out, as is one
                // whose latitude is 0.00000005, since both values are within 1e-7 of zero.
                if (Math.abs(place.getLat() - 0.0) > 1.0E-7f && Math.abs(place.getLon() - 0.0) > 1.0E-7f) { // skip points with a zero coordinate
                    latLngs.add(LocationExtKt.toModel(place.getPosition()));
                }
            }
        }
        return latLngs;
    }


    @Override
    public void onCenterActionClick() {
        centerMap();
    }
}
