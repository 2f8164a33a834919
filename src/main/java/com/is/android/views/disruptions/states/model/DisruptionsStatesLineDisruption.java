/*
 * Pairs one Line with one Disruption; both are set only in the constructor and then only read.
 */
package com.is.android.views.disruptions.states.model;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;

public class DisruptionsStatesLineDisruption {
    private Disruption disruption;
    private Line line;

    public DisruptionsStatesLineDisruption(Line line, Disruption disruption) {
        this.line = line;
        this.disruption = disruption;
    }

    public Disruption getDisruption() {
        return disruption;
    }

    public Line getLine() {
        return line;
    }
}
