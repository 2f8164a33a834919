/*
 * Hosts the elevator information screen for one stop, or for a start stop and an optional
 * destination stop. Callers build the launch Intent through the static getIntent overloads;
 * onCreate reads those extras back, finishes at once if no stop id was given, and otherwise sets
 * up the toolbar and adds an ElevatorFragment built from the same values. The home button finishes
 * the activity with a result code.
 */
package com.is.android.views.elevator.old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class ElevatorActivity extends BaseActivity {
    /**
     * The one-stop getIntent writes these extras through literal strings that equal these key
     * values, so a change to any key must be made in both places.
     */
    public static final String INTENT_IS_STOP_AREA = "intent_type_area";
    public static final String INTENT_STOP_ID = "intent_stop_id";
    public static final String INTENT_TO_STOP_ID = "intent_to_stop_id";
    private ElevatorFragment elevatorFragment;
    private boolean isStopArea;
    private String stopId;
    private String toStopId;

    /**
     * Does not set the destination extra, so the fragment receives a null destination and loads
     * only the first stop.
     */
    public static Intent getIntent(Context context, String stopId, boolean isStopArea) {
        Intent intent = new Intent(context, ElevatorActivity.class);
        intent.putExtra("intent_stop_id", stopId);
        intent.putExtra("intent_type_area", isStopArea);
        return intent;
    }

    /**
     * Returns true only when a non-empty stop id was found. With no Intent or no extras, the
     * fields keep their previous values, which is null for a new activity.
     */
    private boolean initIntentArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                stopId = extras.getString("intent_stop_id");
                toStopId = extras.getString(INTENT_TO_STOP_ID);
                isStopArea = extras.getBoolean(INTENT_IS_STOP_AREA);
            }
        }
        return !TextUtils.isEmpty(stopId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.is.android.R.layout.elevator_activity);
        if (initIntentArgs()) {
            Tools.configureToolbar(this, com.is.android.R.id.toolbar);
            setTitle(com.calberio.core.R.string.elevator_info_title);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // After a configuration change the fragment manager restores the existing fragment, so
            // a new one is created and added only when none is found. Otherwise a second request
            // and list would be added.
            elevatorFragment = (ElevatorFragment) fragmentManager.findFragmentById(com.is.android.R.id.container);
            if (elevatorFragment == null) {
                elevatorFragment = ElevatorFragment.newInstance(stopId, toStopId, isStopArea);
                getSupportFragmentManager().beginTransaction().replace(com.is.android.R.id.container, elevatorFragment).commit();
            }
        } else {
            // Without a stop id there is nothing to load, so the screen closes before any fragment
            // is added.
            finish();
        }
    }

    /**
     * Builds on the one-stop overload and adds the destination id, which makes the fragment chain
     * a second request.
     */
    public static Intent getIntent(Context context, String stopId, String toStopId, boolean isStopArea) {
        Intent intent = getIntent(context, stopId, isStopArea);
        intent.putExtra(INTENT_TO_STOP_ID, toStopId);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // RESULT_OK is sent when the user leaves through the home button.
        setResult(RESULT_OK);
        finish();
        return true;
    }
}
