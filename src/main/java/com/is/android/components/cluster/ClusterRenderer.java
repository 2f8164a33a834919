/*
 * Decides how clustered markers are drawn. Single items that implement ClusterItemInterface supply
 * their own icon, snippet and title. Groups of more than three items become one marker whose
 * bitmap is rendered from an IconCounterLayout showing the shared icon and the item count. The
 * icon views are built once in initViews and reused for every cluster, so setMarkerIcon changes
 * the look of clusters rendered after it. The click callbacks only log.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.log.Timber;

public class ClusterRenderer extends DefaultClusterRenderer
implements ClusterManager.OnClusterClickListener, ClusterManager.OnClusterInfoWindowClickListener {
    private IconGenerator            iconGenerator;
    private ImageView                markerIconImageView;
    private IconGenerator            clusterIconGenerator;
    private IconCounterLayout        iconCounterLayout;
    private Context                  context;

    //----------------------------------------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------------------------------------

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);

        this.context    = context;

        // The render callbacks and setMarkerIcon dereference the generators and views made in
        // initViews, so they must exist before the renderer is used.
        initViews();
    }

    public void initViews() {
        // Marker icons
        iconGenerator       = new IconGenerator(context.getApplicationContext());
        iconCounterLayout   = new IconCounterLayout(context);
        clusterIconGenerator= new IconGenerator(context.getApplicationContext());
        clusterIconGenerator.setContentView(iconCounterLayout);
        // A null background drops the IconGenerator's default bubble, so the bitmap shows only the
        // counter layout's content.
        clusterIconGenerator.setBackground(null);
        markerIconImageView = new ImageView(context.getApplicationContext());
        iconGenerator.setContentView(markerIconImageView);
    }

    //----------------------------------------------------------------------------------------------
    // ClusterRenderer methods
    //----------------------------------------------------------------------------------------------

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        // Items of any other ClusterItem type keep the library's default marker options.
        if (item instanceof ClusterItemInterface) {
            ClusterItemInterface itemInterface = (ClusterItemInterface) item;

            markerOptions.icon(itemInterface.getMarkerIcon(context));
            markerOptions.snippet(itemInterface.getMarkerSnippet(context));
            markerOptions.title(itemInterface.getMarkerTitle());
        }
    }

    /**
     * Uses the same threshold as shouldRenderAsCluster. For a group of 4, the counter is set to
     * "4" and the layout is baked into a bitmap. Smaller groups leave the options unchanged.
     */
    @Override
    public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        int size = cluster.getSize();

        if (shouldRenderAsCluster(cluster)) {
            // The single shared layout is changed and then rendered at once, so the count must be
            // set before makeIcon captures it.
            iconCounterLayout.setClusterSize(size);
            Bitmap ic = clusterIconGenerator.makeIcon();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ic));
        }
    }
    /**
     * The test is strictly more than 3. A group of 4 becomes one counter marker, while a group of
     * 3 is drawn as three separate item markers.
     */
    @Override
    public boolean shouldRenderAsCluster(Cluster cluster) {
        return cluster.getSize() > 3;
    }

    //----------------------------------------------------------------------------------------------
    // ClusterManager callback
    //----------------------------------------------------------------------------------------------

    @Override
    public boolean onClusterClick(Cluster cluster) {
        // Returning false claims no click, so the map's default click handling still runs.
        Timber.i("onClusterClick");
        // TODO: to implement
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster cluster) {
        Timber.i("onClusterInfoWindowClick");
        // TODO: to implement
    }

    public void setMarkerIcon(Drawable markerIcon) {
        // Updates both icon views; the counter layout is the one that cluster bitmaps are drawn
        // from.
        markerIconImageView.setImageDrawable(markerIcon);
        iconCounterLayout.setIcon(markerIcon);
    }
}
