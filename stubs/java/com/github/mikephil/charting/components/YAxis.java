// Stand-in for MPAndroidChart's y axis (see charts/LineChart.java).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }
}
