/*
 * A LifecycleEventObserver that passes each lifecycle event, along with its source owner, to one
 * of three static handlers chosen by mode. Mode 0 pairs a MenuHostHelper with a MenuProvider, mode
 * 1 pairs a LifecycleController with a coroutine Job, and any other mode pairs a Compose
 * MutableState with a MapView. Target and argument are held untyped and cast on every event. They
 * must match the mode given at construction, or each event throws ClassCastException.
 */
package app.ui.compat;

import androidx.compose.runtime.MutableState;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;
import com.google.maps.android.compose.GoogleMapKt;

import kotlinx.coroutines.Job;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    // Selects which observer the lifecycle event is forwarded to.
    public final int mode;
    public final Object target;
    public final Object argument;

    public LifecycleEventDispatcher(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // This class filters nothing, so every event the observed Lifecycle delivers reaches the
        // chosen handler in the order it arrives.
        switch (mode) {
            case 0: {
                MenuHostHelper.b((MenuHostHelper) target, (MenuProvider) argument, source, event);
                break;
            }

            case 1: {
                LifecycleController.a((LifecycleController) target, (Job) argument, source, event);
                break;
            }

            default: {
                GoogleMapKt.a((MutableState) target, (MapView) argument, source, event);
            }
        }
    }
}
