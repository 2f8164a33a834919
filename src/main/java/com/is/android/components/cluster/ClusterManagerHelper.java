/*
 * Keeps one map-utils ClusterManager bound to one map, with a ClusterRenderer installed at
 * construction so every marker it draws goes through that renderer's icon rules. Callers may set
 * the marker icon, then pass the full item list to updateCluster, which replaces the manager's
 * items, reclusters at once and sets the map's camera listener to recluster on each camera change.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;

import java.util.List;

public class ClusterManagerHelper<T extends ClusterItem> {

    private ClusterManager<ClusterItemInterface>    clusterManager;
    private GoogleMap map;
    private ClusterRenderer                         clusterRenderer;

    //----------------------------------------------------------------------------------------------
    // Constructor and initialize
    //----------------------------------------------------------------------------------------------

    public ClusterManagerHelper(Context context, GoogleMap map){

        this.map            = map;

        // The manager has to exist before the renderer, because the renderer's constructor takes
        // it.
        clusterManager      = new ClusterManager<>(context, this.map);
        clusterRenderer     = new ClusterRenderer(context, this.map, clusterManager);
        // Without this, the library's default renderer would draw the markers, ignoring
        // ClusterRenderer's item icons and its more-than-three threshold.
        clusterManager.setRenderer(clusterRenderer);
    }


    /* getter & setter*/

    public ClusterManager<ClusterItemInterface> getClusterManager() {
        return clusterManager;
    }

    /**
     * Forwards to the renderer, so cluster icons drawn after this call show the new drawable.
     */
    public void setMarkerIcon(Drawable markerIcon) {
        clusterRenderer.setMarkerIcon(markerIcon);
    }

    //----------------------------------------------------------------------------------------------
    // Cluster process
    //----------------------------------------------------------------------------------------------

    public ClusterManager updateCluster(List<ClusterItemInterface> clusterItemInterfaceList) {

        // Clearing first makes each call a full replacement: passing the same list twice gives no
        // duplicate markers, and an empty list leaves the map with no items.
        clusterManager.clearItems();
        clusterManager.addItems(clusterItemInterfaceList);

        // Recluster whenever the camera moves
        map.setOnCameraChangeListener(cameraPos -> clusterManager.cluster());

        // Clusters now, so markers appear without waiting for the first camera move.
        clusterManager.cluster();
        return clusterManager;
    }
}
