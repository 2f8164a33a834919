/*
 * A Runnable that calls one of two static TransportManager methods on the stored manager. Mode 0
 * picks the first method and every other mode picks the second, and the task keeps no state
 * between runs.
 */
package app.perf.tasks;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportManagerTask implements Runnable {

    // Selects which TransportManager task is run.
    public final int mode;
    public final TransportManager manager;

    public TransportManagerTask(TransportManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TransportManager.b(manager);
                break;
            }

            default: {
                TransportManager.d(manager);
            }
        }
    }
}
