/*
 * Firebase Provider whose constructor fixes the lookup that get later performs. The FirebaseApp
 * overload sets kind 0, and get passes the app and context to FirebaseApp. The String overload
 * sets kind 1, and get passes the context and string to DefaultHeartBeatController.
 */
package app.firebase.provider;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseAppProvider implements Provider {
    public final int kind;

    public final Object argument;
    public final Context context;

    public FirebaseAppProvider(FirebaseApp firebaseApp, Context applicationContext) {
        this.kind = 0;
        this.argument = firebaseApp;
        this.context = applicationContext;
    }

    public FirebaseAppProvider(Context context, String extension) {
        this.kind = 1;
        this.context = context;
        this.argument = extension;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return DefaultHeartBeatController.a(context, (String) argument);
            // The constructors only ever set kind to 0 or 1, so default serves the FirebaseApp
            // case.
            default:
                return FirebaseApp.b((FirebaseApp) argument, context);
        }
    }
}
