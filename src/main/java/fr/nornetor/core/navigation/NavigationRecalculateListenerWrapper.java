/*
 * Holds only a Handler on the main looper; it declares no methods that use it.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;

public class NavigationRecalculateListenerWrapper {

    private Handler mainHandler;

    public NavigationRecalculateListenerWrapper(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }
}
