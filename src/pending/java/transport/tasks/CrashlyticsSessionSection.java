/*
 * Serves two unrelated roles through shared Object fields: as a SynchronizationGuard critical
 * section that runs an Uploader step, and as a Deferred handler that passes session data to the
 * Crashlytics native proxy once a provider is available. Each constructor stores the types its own
 * role expects, so an instance built for one role must only be used through the matching method.
 */
package transport.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsSessionSection implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object receiver;
    public final Object argument;
    public final Object data;
    public final long time;

    /**
     * Fills the fields for execute(): receiver holds the Uploader, argument the Iterable, data the
     * TransportContext and time the long.
     */
    public CrashlyticsSessionSection(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.receiver = uploader;
        this.argument = iterable;
        this.data = transportContext;
        this.time = j;
    }

    @Override
    public final Object execute() {
        // Runs as the body of the guard's critical section and returns Uploader.e's result to the
        // guard's caller; the casts fail with ClassCastException if the String constructor built
        // this instance.
        return Uploader.e((Uploader) this.receiver, (Iterable) this.argument, (TransportContext) this.data, this.time);
    }

    @Override
    public final void handle(Provider provider) {
        // Called with the provider once it becomes available; the field casts expect the values
        // stored by the String constructor.
        CrashlyticsNativeComponentDeferredProxy.b((String) this.receiver, (String) this.argument, this.time, (StaticSessionData) this.data, provider);
    }

    /**
     * Fills the fields for handle(): receiver and argument hold the two strings, data the
     * StaticSessionData and time the long.
     */
    public CrashlyticsSessionSection(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.receiver = str;
        this.argument = str2;
        this.time = j;
        this.data = staticSessionData;
    }
}
