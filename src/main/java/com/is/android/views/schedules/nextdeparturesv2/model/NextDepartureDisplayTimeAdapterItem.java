/*
 * Adapter item holding a NextDepartures plus the last-minutes flag kept by the base class. The
 * one-argument constructor leaves the departures null until setNextDepartures is called.
 */
package com.is.android.views.schedules.nextdeparturesv2.model;

import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem;

public class NextDepartureDisplayTimeAdapterItem extends NextDepartureBaseTimeAdapterItem {

    /**
     * May be null; the display-time delegate then binds the row but sets no click listener.
     */
    private NextDepartures nextDepartures;

    public NextDepartures getNextDepartures() {
        return nextDepartures;
    }

    public void setNextDepartures(NextDepartures nextDepartures) {
        this.nextDepartures = nextDepartures;
    }

    public NextDepartureDisplayTimeAdapterItem(NextDepartures nextDepartures, boolean displayLastMinutes) {
        super(displayLastMinutes);
        this.nextDepartures = nextDepartures;
    }

    public NextDepartureDisplayTimeAdapterItem(boolean displayLastMinutes) {
        super(displayLastMinutes);
    }
}
