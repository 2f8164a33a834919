/*
 * A Callable that runs one of two static remote config calls on the stored target and argument and
 * returns that call's result. Mode 0 treats them as a FirebaseRemoteConfig and its settings, and
 * any other mode treats them as a ConfigCacheClient and a ConfigContainer.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {

    // Selects which remote config task is called.
    public final int mode;
    public final Object target;
    public final Object argument;

    public RemoteConfigCallable(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Both fields are cast here on every call, so a target or argument that does not match the
        // mode throws ClassCastException from call() rather than at construction.
        switch (mode) {
            case 0: {
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) target, (FirebaseRemoteConfigSettings) argument);
            }

            default: {
                return ConfigCacheClient.a((ConfigCacheClient) target, (ConfigContainer) argument);
            }
        }
    }
}
