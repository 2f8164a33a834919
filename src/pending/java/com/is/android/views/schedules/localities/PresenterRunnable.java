/*
 * Adapts a Kotlin Function0 to a Java Runnable. When run, it passes the function to a static
 * helper of LocalitiesPresenter or StopsPresenter, chosen by the kind fixed at construction.
 */
package com.is.android.views.schedules.localities;

import com.is.android.views.schedules.stops.v2.StopsPresenter;

import kotlin.jvm.functions.Function0;

// Shared runnable: kind 0 dispatches to LocalitiesPresenter, any other kind to StopsPresenter
public final class PresenterRunnable implements Runnable {
    public final int kind;
    public final Function0 function;

    public PresenterRunnable(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LocalitiesPresenter.invokeFunction(this.function);
                return;
            default:
                StopsPresenter.runFunction(this.function);
                return;
        }
    }
}
