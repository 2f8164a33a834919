/*
 * Serves as both the success and the failure listener of a Play services Task, forwarding the
 * outcome together with the stored manager to a static method on RemoteConfigManager.
 */
package config.callbacks;

public final class RemoteConfigListener implements com.google.android.gms.tasks.OnSuccessListener,
        com.google.android.gms.tasks.OnFailureListener {

    public final com.google.firebase.perf.config.RemoteConfigManager manager;

    public RemoteConfigListener(com.google.firebase.perf.config.RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result must be a Boolean or null; any other type throws ClassCastException
        // here.
        com.google.firebase.perf.config.RemoteConfigManager.a(manager, (Boolean) obj);
    }

    @Override
    public void onFailure(Exception exc) {
        // Failures pass the exception through unchanged.
        com.google.firebase.perf.config.RemoteConfigManager.b(manager, exc);
    }
}
