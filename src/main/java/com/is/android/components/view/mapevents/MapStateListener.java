package com.is.android.components.view.mapevents;

import android.app.Activity;

import com.calberio.maps.MapKit;
import com.calberio.maps.model.CameraPosition;
import com.google.android.gms.maps.GoogleMap;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Tells when the user touches and releases a map, and when the map starts moving (unsettled) and
 * has kept still for {@link #SETTLE_TIME_MS} (settled). Built on a map fragment, whose touch
 * wrapper reports the touches, and on the map, which reports the camera moves.
 */
public abstract class MapStateListener {

    static final long SETTLE_TIME_MS = 500;

    private final Activity activity;
    private final CameraSource camera;
    private boolean mapTouched = false;
    private boolean mapSettled = false;
    private Timer timer;
    private Object lastPosition;

    /** The camera of one of the two kinds of maps. */
    interface CameraSource {
        Object position();
    }

    public MapStateListener(final MapKit map, GenericMapFragment fragment, Activity activity) {
        this.activity = activity;
        this.camera = map::getCameraPosition;
        map.setOnCameraChangeListener(new CameraChangeForwarder(this));
        fragment.setOnTouchListener(touchListener());
    }

    public MapStateListener(final GoogleMap map, GenericLegacyMapFragment fragment, Activity activity) {
        this.activity = activity;
        this.camera = map::getCameraPosition;
        map.setOnCameraMoveListener(() -> onCameraMoved());
        fragment.setOnTouchListener(touchListener());
    }

    private GenericMapTouchableWrapperLayout.OnTouchListener touchListener() {
        return new GenericMapTouchableWrapperLayout.OnTouchListener() {
            @Override
            public void onTouch() {
                touchMap();
                unsettleMap();
            }

            @Override
            public void onRelease() {
                releaseMap();
                runSettleTimer();
            }
        };
    }

    /** Called by {@link CameraChangeForwarder} for every camera change of the map. */
    public static void dispatchCameraChange(MapStateListener listener, CameraPosition cameraPosition) {
        listener.onCameraMoved();
    }

    private void onCameraMoved() {
        unsettleMap();
        if (!mapTouched) {
            runSettleTimer();
        }
    }

    private void runSettleTimer() {
        lastPosition = camera.position();
        cancelTimer();
        timer = new Timer();
        timer.schedule(new SettleTimerTask(this), SETTLE_TIME_MS);
    }

    /** On the main thread after the settle delay: the map is settled if the camera kept still. */
    public static void runDeferredTask(MapStateListener listener) {
        if (Objects.equals(listener.camera.position(), listener.lastPosition)) {
            listener.settleMap();
        }
    }

    void postDeferredTask() {
        activity.runOnUiThread(new MapStateRunnable(this, 1));
    }

    private synchronized void releaseMap() {
        if (mapTouched) {
            mapTouched = false;
            onMapReleased();
        }
    }

    private void touchMap() {
        if (!mapTouched) {
            cancelTimer();
            mapTouched = true;
            onMapTouched();
        }
    }

    public void unsettleMap() {
        if (mapSettled) {
            cancelTimer();
            mapSettled = false;
            lastPosition = null;
            onMapUnsettled();
        }
    }

    public void settleMap() {
        if (!mapSettled) {
            mapSettled = true;
            onMapSettled();
        }
    }

    /** Stops the settle timer, as when the screen goes away. */
    public void cancel() {
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();

    /**
     * The settle timer of a {@link MapStateListener}: when it fires, the check runs on the main thread.
     */
    static final class SettleTimerTask extends TimerTask {

        private final MapStateListener listener;

        SettleTimerTask(MapStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.postDeferredTask();
        }

        /** Same as {@link #run()}, for a caller that holds the task. */
        static void runDeferred(SettleTimerTask task) {
            task.run();
        }
    }
}
