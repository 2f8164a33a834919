/*
 * Binds one FirebaseRemoteConfig instance to both task continuation interfaces, so a single object
 * can chain onto a Task either on success or on completion. Each path delegates to a static
 * FirebaseRemoteConfig method.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {

    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public final Task then(Object input) {
        // As a SuccessContinuation, this receives the previous task's result, which is cast to
        // Void here.
        return FirebaseRemoteConfig.d(config, (Void) input);
    }

    @Override
    public final Object then(Task task) {
        // As a Continuation, this receives the whole Task, so it also runs when that task has
        // failed.
        return FirebaseRemoteConfig.f(config, task);
    }
}
