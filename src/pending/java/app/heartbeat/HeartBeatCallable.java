/*
 * Wraps a heartbeat controller as a Callable so the work can be submitted to an executor; the type
 * fixed at construction selects which of two static controller methods call runs and returns.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {

    public final int type;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return DefaultHeartBeatController.e(controller);
            default:
                return DefaultHeartBeatController.c(controller);
        }
    }
}
