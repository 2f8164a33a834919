// Stand-in for MPAndroidChart's legend (see charts/LineChart.java).
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
