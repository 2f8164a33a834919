/*
 * Click listener for a car step row in the guiding steps list. It binds an itinerary click
 * listener and the step's car info, and on click passes both, with the view, to a static
 * GuidingCarStepViewHolder handler chosen by the type code. Type 0 goes to the itinerary-button
 * handler; every other value goes to the overflow handler.
 */
package com.is.android.views.guiding.steps.view.adapterdelegates;

import android.view.View;

import com.is.android.views.guiding.model.GuidingStep;

public final class GuidingCarStepClickListener implements View.OnClickListener {
    public final int type;
    public final GuidingBasicStepAdapterDelegate.ItineraryClickListener listener;
    /**
     * Final and captured when the listener is built, so a row showing a different step needs a new
     * listener.
     */
    public final GuidingStep.ExtendedInfo.Car car;

    public GuidingCarStepClickListener(GuidingBasicStepAdapterDelegate.ItineraryClickListener itineraryClickListener, GuidingStep.ExtendedInfo.Car car, int type) {
        this.type = type;
        this.listener = itineraryClickListener;
        this.car = car;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        GuidingStep.ExtendedInfo.Car car = this.car;
        GuidingBasicStepAdapterDelegate.ItineraryClickListener itineraryClickListener = this.listener;
        switch (type) {
            case 0:
                GuidingCarStepViewHolder.onItineraryButtonClick(itineraryClickListener, car, view);
                return;
            default:
                GuidingCarStepViewHolder.onOverflowClick(itineraryClickListener, car, view);
                return;
        }
    }
}
