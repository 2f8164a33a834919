/*
 * Lets the user pick one stop area of a transit line and returns it to the caller as an activity
 * result. getIntent packs the line, an optional starting stop area and a start-or-end flag as
 * extras. onCreate reads them before anything else, titles the screen from the flag and hosts a
 * LineStopsFragment built from the line and stop area. When the fragment reports a click through
 * onStopAreaClicked, the chosen stop area goes back under INTENT_STOP_AREA with RESULT_OK and the
 * activity finishes.
 */
package com.is.android.views.schedules.stops.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.sdk.tools.KeyboardTools;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.schedules.stops.LineStopsFragment;
import com.is.android.views.schedules.stops.OnStopAreaClickedListener;

import me.grantland.widget.AutofitHelper;

public class LineStopsPickerActivity extends BaseActivity implements OnStopAreaClickedListener {

	public static final String INTENT_START_STATION = "intent_start_station";
	public static final String INTENT_STOP_AREA = "intent_stop_area";

    public static final String TAG_LINE_STOPS_FRAGMENT = "lineStopsFragment";

    /**
     * Private key, so callers must build the launch intent with getIntent rather than by hand.
     */
    private static final String INTENT_KEY_LINE = "intent_key_line";

    private Line line;
	private StopArea fromStopArea;
	/**
	 * Stays false when the extra is absent, which selects the end-station title in onCreate.
	 */
	private boolean startStation;
    private Toolbar toolbar;

    public static Intent getIntent(Context context, Line line, StopArea fromStopArea, boolean startStation) {
        Intent intent = new Intent(context, LineStopsPickerActivity.class);
        intent.putExtra(INTENT_KEY_LINE, line);
		intent.putExtra(INTENT_STOP_AREA, fromStopArea);
		intent.putExtra(INTENT_START_STATION, startStation);
        return intent;
    }

    private void initFragment() {
        // After the activity is recreated, the fragment manager already holds the fragment under
        // this tag, so a new one is only created and committed when the lookup finds nothing.
        LineStopsFragment lineStopsFragment = (LineStopsFragment) getSupportFragmentManager().findFragmentByTag(TAG_LINE_STOPS_FRAGMENT);

        if(lineStopsFragment == null) {
            lineStopsFragment = LineStopsFragment.newInstance(line, fromStopArea);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, lineStopsFragment, TAG_LINE_STOPS_FRAGMENT).commit();

        }
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                line = bundle.getParcelable(INTENT_KEY_LINE);

				// Both extras are optional: without the checks the fields simply keep their
				// defaults, null and false.
				if (bundle.containsKey(INTENT_STOP_AREA)) {
					fromStopArea = bundle.getParcelable(INTENT_STOP_AREA);
				}
				if (bundle.containsKey(INTENT_START_STATION)) {
					startStation = bundle.getBoolean(INTENT_START_STATION);
				}
            }
        }
    }

    private void setCustomToolbarView(View customView) {
        // Without a line only a plain title is set, via setLineDisplay, which itself yields null
        // in that case.
        if (line != null) {

            ((LineIconView) customView.findViewById(R.id.line_icon_view)).build(line, true);

            int layoutID = R.id.operatorName;
            AutofitHelper.create(((TextView) customView.findViewById(layoutID)));

            // Label priority is subnetwork name, then operator name, then the line's long name: a
            // line with an empty subnetwork name but an operator name shows the operator name.
            if (!TextUtils.isEmpty(line.getSubnetworkname())) {
                ((TextView) customView.findViewById(layoutID)).setText(line.getSubnetworkname());
            } else if (!TextUtils.isEmpty(line.getOperatorname())) {
                ((TextView) customView.findViewById(layoutID)).setText(line.getOperatorname());
            } else {
                ((TextView) customView.findViewById(layoutID)).setText(line.getLname());
            }
            toolbar.addView(customView);
            Tools.configureToolbar(this, toolbar, layoutID);
        } else {
            setTitle(setLineDisplay());
        }
    }

    private String setLineDisplay() {
        if (line == null) {
            return null;
        }

        return line.getLname();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so line, fromStopArea and startStation are
        // already set when the base class runs.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_stops_picker_activity);

        toolbar = Tools.configureToolbar(this, R.id.toolbar);

		if (startStation) {
			setTitle(com.calberio.core.R.string.schedules_stations_selection_station_start_hint);
		} else {
			setTitle(com.calberio.core.R.string.schedules_stations_selection_station_end_hint);
		}

        initFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStopAreaClicked(Line line, StopArea stopArea) {
        // The keyboard is hidden before finishing so it does not stay open over the calling
        // screen.
        KeyboardTools.Companion.hideKeyboard(this);

        Intent intent = new Intent();
        // Only the stop area goes back; the line argument is not included in the result.
        intent.putExtra(INTENT_STOP_AREA, stopArea);
        setResult(RESULT_OK, intent);
        finish();
    }
}
