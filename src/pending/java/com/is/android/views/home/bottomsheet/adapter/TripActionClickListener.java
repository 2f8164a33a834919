/*
 * Click listener for trip actions that holds two untyped objects whose meaning depends on the type
 * code. For 0 they are the ridesharing item's Function1 and Function0 callbacks. For any other
 * code they are an ActiveTripsPagerAdapter and a UserJourneyRidesharing, passed to the active-trip
 * handler.
 */
package com.is.android.views.home.bottomsheet.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must match the casts that the type selects in onClick; a mismatch throws ClassCastException,
     * and only when the view is clicked.
     */
    public final Object first;
    public final Object second;

    public TripActionClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                RidesharingTripAdapterKt$ridesharingTripItemDelegate$1$3.onItemClick((Function1) first, (Function0) second, view);
                return;
            default:
                ActiveTripsPagerAdapter.onActiveTripClick((ActiveTripsPagerAdapter) first, (UserJourneyRidesharing) second, view);
                return;
        }
    }
}
