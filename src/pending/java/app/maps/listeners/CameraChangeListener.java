/*
 * Forwards each Google Maps camera position to a static handler picked by kind: 0 goes to the map
 * kit's dispatcher with the target as a camera-change listener, and any other value goes to the
 * cluster manager helper.
 */
package app.maps.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.GoogleMapKit;
import com.is.android.components.cluster.ClusterManagerHelper;

public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    /**
     * Its type must match kind, since the cast happens on every change.
     */
    public final Object target;
    // Selects which handler the camera change is forwarded to
    public final int kind;

    public CameraChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        switch (kind) {
            case 0:
                GoogleMapKit.dispatchCameraChange((MapKit.OnCameraChangeListener) target, cameraPosition);
                break;

            default:
                ClusterManagerHelper.onCameraChange((ClusterManagerHelper) target, cameraPosition);
                break;
        }
    }
}
