/*
 * Wraps one sub-network's time-sorted line disruptions as a row of the disruption states list. It
 * keeps the value given to the constructor and hands it back, unchanged, through its one getter.
 */
package com.is.android.views.disruptions.states.model;

import com.is.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw;

/**
 * One disrupted sub-network.
 */
public class DisruptionsStatesSubNetworkDisruptionAdapterItem implements DisruptionsStatesAdapterInterface {
    /**
     * Set once in the constructor with no null check.
     */
    private final SubNetworkTimeSortedLinesDisruptionsRaw subNetworkTimeSortedLinesDisruptionsRaw;

    public DisruptionsStatesSubNetworkDisruptionAdapterItem(SubNetworkTimeSortedLinesDisruptionsRaw subNetworkTimeSortedLinesDisruptionsRaw) {
        this.subNetworkTimeSortedLinesDisruptionsRaw = subNetworkTimeSortedLinesDisruptionsRaw;
    }

    public SubNetworkTimeSortedLinesDisruptionsRaw getSubNetworkTimeSortedLinesDisruptionsRaw() {
        return subNetworkTimeSortedLinesDisruptionsRaw;
    }
}
