/*
 * Trip step for car check-in or parking whose intermediate-steps label depends on its mode.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;

import com.calberio.core.R;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;

public class CarCheckinAndParkStep extends Step {

	public CarCheckinAndParkStep() {
	}

	@Override
	public String getTimelineIntermediateStepsLabel(Context context) {
		// CARCHECKIN mode gives the before-trip path label, and any other mode gives the
		// after-trip one.
		return context.getResources().getString(
			getMode() == Modes.CARCHECKIN ? R.string.path_before_trip : R.string.path_after_trip);
	}
}
