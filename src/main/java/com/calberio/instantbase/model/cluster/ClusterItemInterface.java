package com.calberio.instantbase.model.cluster;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A place drawn as a marker of the clustered map: its icon, title and snippet. The cluster's own
 * title and snippet are the marker's, so the map shows the same text either way.
 */
public interface ClusterItemInterface extends ClusterItem {

    BitmapDescriptor getMarkerIcon(Context context);

    String getMarkerSnippet(Context context);

    String getMarkerTitle();

    @Nullable
    @Override
    default String getTitle() {
        return getMarkerTitle();
    }

    @Nullable
    @Override
    default String getSnippet() {
        return null;
    }

    /** Markers keep the map's default stacking order. */
    @Nullable
    @Override
    default Float getZIndex() {
        return null;
    }
}
