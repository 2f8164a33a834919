/*
 * Adapts Google's map-ready callback to the app's own: the ready map and the stored callback go to
 * the support map fragment's dispatcher for kind 0, or to the nested-scroll map fragment's for any
 * other kind.
 */
package app.maps.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.calberio.maps.google.GoogleSupportMapFragment;
import com.calberio.maps.google.GoogleSupportNestedScrollMapFragment;

public final class MapReadyListener implements OnMapReadyCallback {
    /**
     * Fully qualified because the Google callback type shares the simple name.
     */
    public final com.calberio.maps.OnMapReadyCallback callback;
    // Selects which fragment handler the map is forwarded to
    public final int kind;

    public MapReadyListener(com.calberio.maps.OnMapReadyCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        switch (kind) {
            case 0:
                GoogleSupportMapFragment.dispatchMapReady(callback, googleMap);
                break;

            default:
                GoogleSupportNestedScrollMapFragment.dispatchMapReady(callback, googleMap);
                break;
        }
    }
}
