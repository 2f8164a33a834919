// Stand-in for MPAndroidChart's chart description (see charts/LineChart.java).
package com.github.mikephil.charting.components;

public class Description {
}
