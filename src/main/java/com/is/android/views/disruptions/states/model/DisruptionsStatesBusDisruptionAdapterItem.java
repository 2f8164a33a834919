/*
 * Holds one Disruption for a list row, with an optional placeholder string.
 */
package com.is.android.views.disruptions.states.model;

import com.calberio.instantbase.model.disruptions.Disruption;

public class DisruptionsStatesBusDisruptionAdapterItem implements DisruptionsStatesAdapterInterface {
    private Disruption disruption;
    /**
     * Remains null when the single-argument constructor is used, so callers of getPlaceholder must
     * handle null.
     */
    private String placeholder;

    public DisruptionsStatesBusDisruptionAdapterItem(Disruption disruption) {
        this.disruption = disruption;
    }

    public DisruptionsStatesBusDisruptionAdapterItem(Disruption disruption, String placeholder) {
        this.disruption = disruption;
        this.placeholder = placeholder;
    }

    public Disruption getDisruption() {
        return disruption;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
