/*
 * Adapts MapKit's camera-change callback to a MapStateListener: each new CameraPosition is passed,
 * together with the listener given at construction, to the static
 * MapStateListener.dispatchCameraChange.
 */
package com.is.android.components.view.mapevents;

import com.calberio.maps.MapKit;
import com.calberio.maps.model.CameraPosition;

public final class CameraChangeForwarder implements MapKit.OnCameraChangeListener
{
    public final MapStateListener mapStateListener;

    public CameraChangeForwarder(final MapStateListener mapStateListener) {
        super();
        this.mapStateListener = mapStateListener;
    }
    
    @Override
    public final void onCameraChange(final CameraPosition cameraPosition) {
        MapStateListener.dispatchCameraChange(this.mapStateListener, cameraPosition);
    }
}
