package com.is.android.views.schedules.nextdeparturesv2.model.base;

/**
 * A row showing departure times, either as minutes to wait or as clock times.
 */
public abstract class NextDepartureBaseTimeAdapterItem implements NextDepartureAdapterInterface {

    private final boolean displayLastMinutes;

    protected NextDepartureBaseTimeAdapterItem(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    public boolean isDisplayLastMinutes() {
        return displayLastMinutes;
    }
}
