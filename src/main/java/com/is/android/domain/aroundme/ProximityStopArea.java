/*
 * Stop area that also keeps its own list of lines for nearby results.
 */
package com.is.android.domain.aroundme;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

import java.util.List;

public class ProximityStopArea extends StopArea {
    private List<Line> lines;

    public List<Line> getProximityLines() {
        return this.lines;
    }

    public Boolean hasProximityLines() {
        return Boolean.valueOf((this.lines == null || this.lines.isEmpty()) ? false : true);
    }

    /**
     * JSON "lines" is routed to this override, so the list lands here and is read back through
     * getProximityLines and hasProximityLines.
     */
    @Override
    @JsonProperty("lines")
    public void setLines(List<Line> lines) {
        this.lines = lines;
    }
}
