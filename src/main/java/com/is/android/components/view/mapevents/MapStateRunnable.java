package com.is.android.components.view.mapevents;

public final class MapStateRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    /**
     * The meaning of target depends on kind: kind 0 expects a MapStateListener.SettleTimerTask, any other kind a
     * MapStateListener, and the cast fails otherwise.
     */
    public MapStateRunnable(final Object o, final int kind) {
        super();
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MapStateListener.SettleTimerTask.runDeferred((MapStateListener.SettleTimerTask)this.target);
                return;
            }
            default: {
                MapStateListener.runDeferredTask((MapStateListener)this.target);
                return;
            }
        }
    }
}
