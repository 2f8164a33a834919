/*
 * Holds a trip's CO2 figures for a timeline entry, built either from ints or from numeric strings,
 * and exposes the trip value, the car value and the annual saving through getters.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.log.Timber;

/**
 * Timeline item holding CO2 emission values.
 */
public class TimelineCo2AdapterItem implements TimelineAdapterItem
{
    private int co2;
    private int carCo2;
    private int annualCo2Saved;
    private int annualCarCo2Saved;

    public TimelineCo2AdapterItem(int co2, int carCo2, int annualCo2Saved, int annualCarCo2Saved)
    {
        this.co2 = co2;
        this.carCo2 = carCo2;
        this.annualCo2Saved = annualCo2Saved;
        this.annualCarCo2Saved = annualCarCo2Saved;
    }

    public TimelineCo2AdapterItem(String co2, String carCo2, int annualCo2Saved, int annualCarCo2Saved)
    {
        // If either string is not a valid integer, parseInt throws and the exception is only
        // logged. Every field not yet assigned then stays 0: for example "12" and "abc" leave co2
        // at 12 and the other three fields at 0.
        try
        {
            this.co2 = Integer.parseInt(co2);
            this.carCo2 = Integer.parseInt(carCo2);
            this.annualCo2Saved = annualCo2Saved;
            this.annualCarCo2Saved = annualCarCo2Saved;
        }
        catch (Exception exception)
        {
            Timber.d(exception);
        }

    }

    public int getCarCo2()
    {
        return carCo2;
    }

    public int getCo2()
    {
        return co2;
    }

    /**
     * @return the annual CO2 savings
     */
    public int getCo2Savings()
    {
        return annualCo2Saved;
    }
}
