/*
 * Shows a bike route's elevation profile as a non-interactive MPAndroidChart line chart, with a
 * total-climb label and an X-axis caption. Construction inflates the layout and fixes the chart
 * styling once. The caller then passes a PathBikeElevation to setElevationData and calls update,
 * which rebuilds the data set from the details list and redraws. The X-axis formatter reads the
 * same stored elevation data at draw time, so its labels switch between meters and kilometers
 * according to the last detail's distance.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calberio.instantbase.model.trip.results.pathinfo.ElevationDetails;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.is.android.R;
import com.is.android.tools.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ElevationBikeChartLayout extends RelativeLayout {

	private TextView positiveElevation;
	private TextView distanceLegend;
	private LineChart chart;
	private PathBikeElevation elevationData;
	private int chartHeight;

	public ElevationBikeChartLayout(Context context) {
		super(context);
		init();
	}

	public ElevationBikeChartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ElevationBikeChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

    /**
     * Treats the last detail's distance as the route length. Under 1000, labels are the raw value
     * cut to whole meters. Otherwise they are value/1000 with at most one decimal, so 12500 shows
     * as "12.5".
     */
    public class MyXAxisValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyXAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0.#");
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Reads the enclosing layout's field when labels are drawn, so setElevationData must
            // have run before the chart renders.
            ArrayList<ElevationDetails> listDetails = elevationData.getDetails();
            if (listDetails.get(listDetails.size()-1).getDistance()<1000)
                return "" + (int)value;
            else
                return mFormat.format(value/1000);
        }
    }

    /**
     * Cuts labels to whole numbers by casting, so 245.8 shows as "245".
     */
    public class MyYAxisValueFormatter implements IAxisValueFormatter {

        public MyYAxisValueFormatter() {}

        @Override
        public int getDecimalDigits() {
            return 0;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return "" + (int) value;
        }
    }

	/**
	 * Runs once from init. It turns off touch, drag, scale and pinch zoom. Only the bottom X axis
	 * and the left Y axis are shown, with no legend or description.
	 */
	private void configureChart() {
		chart.setTouchEnabled(false);
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setPinchZoom(false);
		chart.setDrawGridBackground(false);
		chart.setDescription(null);

		XAxis xAxis = chart.getXAxis();
		xAxis.setEnabled(true);
		xAxis.setDrawGridLines(true);
		xAxis.setAxisLineColor(Color.BLACK);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setValueFormatter(new MyXAxisValueFormatter());

		// remove right y-axis
		chart.getAxisRight().setEnabled(false);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setTypeface(Typeface.SANS_SERIF);
		leftAxis.setTextColor(Color.BLACK);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setDrawGridLines(true);
		leftAxis.setValueFormatter(new MyYAxisValueFormatter());
		leftAxis.setAxisLineColor(Color.BLACK);
		leftAxis.setDrawZeroLine(false);
		// Passing false does not force exactly four labels, so the library may choose a nearby
		// count.
		leftAxis.setLabelCount(4, false);
		
		Legend l = chart.getLegend();
		l.setEnabled(false);
	}

	/**
	 * Inflation must come first so that findViewById finds the children, and configureChart needs
	 * the chart reference set.
	 */
	private void init() {
		View.inflate(getContext(), R.layout.elevation_bike_chart_view, this);
		positiveElevation = (TextView) findViewById(R.id.positiveElevation);
		chart = (LineChart) findViewById(R.id.lineChart);
		distanceLegend = (TextView) findViewById(R.id.xAxisLegend);

		configureChart();
	}

	private void setData() {
		positiveElevation.setText(Tools.formatMeters(elevationData.getPositiveelevation()));


		// The spacing and caption are only changed when there are at least two points. With fewer,
		// the previous X-axis spacing and caption text stay.
		if (elevationData != null && elevationData.getDetails().size() > 1) {
			int maxDistance = elevationData.getDetails().get(elevationData.getDetails().size() - 1).getDistance();
			XAxis xAxis = chart.getXAxis();
			// Uses integer division before the float conversion, so a 4567 m route leaves 456
			// units of space after the last point.
			xAxis.setSpaceMax(maxDistance/10);
			// change X axis Legend according to the scale in meters or kilometers
			if (maxDistance<1000)
				distanceLegend.setText(com.calberio.core.R.string.roadmap_bike_chart_xaxis_legend_shortdistances);
			else
				distanceLegend.setText(com.calberio.core.R.string.roadmap_bike_chart_xaxis_legend);
		}


        ArrayList<Entry> values = new ArrayList<Entry>();

		// Each detail becomes one point, with distance on X and elevation on Y, in list order.
		for (ElevationDetails details : elevationData.getDetails()) {
		    Entry value = new Entry(details.getDistance(), details.getElevation());
		    values.add(value);
		}

		LineDataSet set = new LineDataSet(values, "");

		set.setDrawCircles(false);
		set.setLineWidth(2.5f);
		set.setColor(getContext().getResources().getColor(R.color.bike_chart_line_color));
		set.setDrawHorizontalHighlightIndicator(false);

		// create a data object with the dataset
		LineData chartData = new LineData(set);
		chartData.setDrawValues(false);
		// Puts the top of the left axis 10 above the reported maximum, so a maximum of 320 gives
		// 330 and leaves headroom over the highest point.
		chart.getAxisLeft().setAxisMaximum(elevationData.getMax()+10);
		// Replaces any data set from an earlier update.
		chart.setData(chartData);
	}

	/**
	 * Only stores the reference; nothing changes on screen until update is called.
	 */
	public void setElevationData(PathBikeElevation elevationData) {
		this.elevationData = elevationData;
	}

	/**
	 * Rebuilds the chart data from the stored elevation and then invalidates, so the chart draws
	 * the new values.
	 */
	public void update() {
		setData();
		chart.invalidate();
	}
}
