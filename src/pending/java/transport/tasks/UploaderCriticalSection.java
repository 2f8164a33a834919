/*
 * Wraps an Uploader and a TransportContext as a SynchronizationGuard critical section, whose
 * execute picks one of two static Uploader steps by type and returns its result through the guard.
 */
package transport.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    // Selects which uploader step execute() runs.
    public final int type;
    public final Uploader uploader;
    public final TransportContext transportContext;

    /**
     * Arguments arrive as uploader, context, type, with type last; for example, passing 0 makes
     * execute run Uploader.b.
     */
    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.type = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        int i = this.type;
        TransportContext transportContext = this.transportContext;
        Uploader uploader = this.uploader;
        // Type 0 runs Uploader.b and every other value runs Uploader.d, both with the same
        // uploader and transport context.
        switch (i) {
            case 0:
                return Uploader.b(uploader, transportContext);
            default:
                return Uploader.d(uploader, transportContext);
        }
    }
}
