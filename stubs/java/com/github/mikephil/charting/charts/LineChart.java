// Stand-in for MPAndroidChart's line chart (no registry here serves the library): it keeps the axes, legend and data
// that it is given and draws the data set's line across the view, scaled to the x range and the y axis maximum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Dragging, scaling, pinch zoom, description and legend do nothing here, unlike MPAndroidChart,
 * which honours them.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDescription(Description description) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() < 2) continue;
            // Only each set's line is drawn, with no axes, labels, grid or circles, and x always
            // starts at 0 rather than at the data's minimum.
            float maxX = set.getEntryForIndex(set.getEntryCount() - 1).getX() + xAxis.getSpaceMax();
            float maxY = Float.isNaN(axisLeft.getAxisMaximum()) ? set.getYMax() : axisLeft.getAxisMaximum();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            Entry previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (previous != null) {
                    canvas.drawLine(x(previous, maxX), y(previous, maxY), x(entry, maxX), y(entry, maxY), paint);
                }
                previous = entry;
            }
        }
    }

    private float x(Entry entry, float maxX) {
        return maxX <= 0 ? 0 : entry.getX() / maxX * getWidth();
    }

    private float y(Entry entry, float maxY) {
        return maxY <= 0 ? getHeight() : getHeight() - entry.getY() / maxY * getHeight();
    }
}
