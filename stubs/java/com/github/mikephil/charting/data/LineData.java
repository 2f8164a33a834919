// Stand-in for MPAndroidChart's chart data (see charts/LineChart.java).
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Ignored here; the library toggles value labels.
     */
    public void setDrawValues(boolean enabled) {
    }
}
