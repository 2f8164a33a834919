/*
 * Posts progress and off-track callbacks to the main thread through a Handler on the main looper.
 * Each event goes to the listener set at the moment its Runnable runs, and it is dropped if no
 * listener is set then.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;

class NavigationProgressListenerWrapper implements NavigationManager.NavigationProgressListener {

    private Handler mainHandler;
    private NavigationManager.NavigationProgressListener listener;

    public NavigationProgressListenerWrapper(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void onNavigationOffTrack() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationOffTrack();
                }
            }
        });
    }

    @Override
    public void onNavigationProgressChanged(final NavigationProgress navigationProgress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationProgressChanged(navigationProgress);
                }
            }
        });
    }

    public void setListener(NavigationManager.NavigationProgressListener listener) {
        this.listener = listener;
    }
}
