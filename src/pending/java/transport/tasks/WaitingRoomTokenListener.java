package transport.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.InstallationTokenResult;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

/**
 * Shared by an upload critical section and a token success callback. Which one is valid depends on
 * the receiver and argument types passed in.
 */
public final class WaitingRoomTokenListener implements SynchronizationGuard.CriticalSection, OnSuccessListener {
    public final Object receiver;
    public final Object argument;
    public final long time;

    public WaitingRoomTokenListener(Object obj, Object obj2, long j) {
        this.receiver = obj;
        this.argument = obj2;
        this.time = j;
    }

    @Override
    public final Object execute() {
        return Uploader.f((Uploader) this.receiver, (TransportContext) this.argument, this.time);
    }

    /**
     * The success value must be an InstallationTokenResult; it is passed after the stored
     * receiver, argument and time.
     */
    @Override
    public final void onSuccess(Object obj) {
        WaitingRoomActivity.fetchJourneyRequestsWithToken((WaitingRoomActivity) this.receiver, (String) this.argument, this.time, (InstallationTokenResult) obj);
    }
}
