/*
 * A Callable that yields either the default value of a RemoteConfigComponent (mode 0) or what a
 * ConfigStorageClient reads (any other mode), casting the single target on each call.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class RemoteConfigStorageCallable implements Callable {

    // 0: target is a RemoteConfigComponent, otherwise a ConfigStorageClient.
    public final int mode;
    public final Object target;

    public RemoteConfigStorageCallable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0: {
                return ((RemoteConfigComponent) target).getDefault();
            }

            default: {
                // The read may throw IOException, and call() passes it on to whoever runs the
                // Callable.
                return ((ConfigStorageClient) target).read();
            }
        }
    }
}
