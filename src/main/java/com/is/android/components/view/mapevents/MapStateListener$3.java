package com.is.android.components.view.mapevents;

import java.util.TimerTask;

/**
 * The settle timer of a {@link MapStateListener}: when it fires, the check runs on the main thread.
 */
final class MapStateListener$3 extends TimerTask {

    private final MapStateListener listener;

    MapStateListener$3(MapStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.postDeferredTask();
    }

    /** Same as {@link #run()}, for a caller that holds the task. */
    static void runDeferred(MapStateListener$3 task) {
        task.run();
    }
}
