/*
 * Serves either as a SynchronizationGuard critical section running an Uploader step or as a Play
 * Core completion listener that reports a language install to a MenuFragment. Both roles share the
 * three fields, so the objects given at construction decide which method can run without a
 * ClassCastException: an Uploader and TransportContext for execute, a MenuFragment and Locale for
 * onComplete.
 */
package transport.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.calberio.menu.menu.MenuFragment;

import java.util.Locale;

public final class MenuLocaleCompletion implements SynchronizationGuard.CriticalSection, OnCompleteListener {
    public final Object receiver;
    public final Object argument;
    public final int value;

    public MenuLocaleCompletion(Object obj, Object obj2, int i) {
        this.receiver = obj;
        this.argument = obj2;
        this.value = i;
    }

    @Override
    public final Object execute() {
        // The int value is passed as the third argument, and Uploader.h's result becomes the
        // critical section's return value.
        return Uploader.h((Uploader) this.receiver, (TransportContext) this.argument, this.value);
    }

    @Override
    public final void onComplete(Task task) {
        // Forwards the finished task with the fragment, locale and int, letting the fragment read
        // the task's own success or failure state.
        MenuFragment.onLanguageInstallCompleted((MenuFragment) this.receiver, (Locale) this.argument, this.value, task);
    }
}
