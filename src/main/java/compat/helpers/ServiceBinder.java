/*
 * Binds to a service through the Context.bindService overload that delivers ServiceConnection
 * callbacks on a supplied Executor.
 */
package compat.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {

    /**
     * The overload orders its arguments as intent, int, executor, connection, so i goes in the
     * flags position; the boolean bindService returns is returned as is.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
