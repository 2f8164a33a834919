/*
 * Carries the fare data for a timeline price footer: fare zone, availability, total cost,
 * per-journey fare details and pricing, all set once in the constructor and only read back through
 * getters.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.FareAvailability;
import com.calberio.instantbase.model.trip.results.Pricing;

import java.util.List;

/**
 * Represents a timeline item that displays price information.
 */
public class TimelinePriceAdapterItem implements TimelineAdapterItem
{
    private final Pricing pricing;
    private final List<JourneyFareInformation> fareInformations;
    private final FareAvailability fareAvailability;
    private final String farezone;
    private final int totalCost;

    /**
     * Stores the references as given, with no null checks and no copy of the list, so later
     * changes to the caller's list show through getFareInformations.
     */
    public TimelinePriceAdapterItem(String farezone, FareAvailability fareAvailability, int totalCost,
            List<JourneyFareInformation> fareInformations, Pricing pricing)
    {
        this.farezone = farezone;
        this.fareAvailability = fareAvailability;
        this.totalCost = totalCost;
        this.fareInformations = fareInformations;
        this.pricing = pricing;
    }

    public FareAvailability getFareAvailability()
    {
        return fareAvailability;
    }

    public List<JourneyFareInformation> getFareInformations()
    {
        return fareInformations;
    }


    public String getFarezone()
    {
        return farezone;
    }

    public Pricing getPricing()
    {
        return pricing;
    }

    /**
     * Returns the raw int passed to the constructor; no unit or scaling is applied here.
     */
    public int getTotalCost()
    {
        return totalCost;
    }
}
