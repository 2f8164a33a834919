/*
 * Builds the row views shown when a timeline step's intermediate details are expanded. For a
 * public transport step, each stop becomes one text row styled by its guidance status. For bike,
 * private bike, walk, car and free-floating vehicle steps, each indication becomes a row with its
 * instruction text and an icon. Every row is inflated from the same layout against the given
 * parent without being attached, so the caller decides where the views go.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.base.stops;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.is.android.R;
import com.is.android.domain.trip.IndicationsExtKt;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

class IntermediateStepViewFactory {
    /**
     * Styles a stop row by its guiding status: 1 makes the text bold and puts a 12dp right arrow
     * at the start with 4dp padding, 2 greys the text, and any other value changes neither. Every
     * path except status 1 clears the start drawable.
     */
    private void applyGuidedRoadMapStyle(Stop stop, TextView textView) {
        boolean highlighted = false;
        if (stop.getGuidingRoadMapStatus() == 1) {
            // Passing null keeps the current font family.
            textView.setTypeface(null, Typeface.BOLD);
            highlighted = true;
        } else if (stop.getGuidingRoadMapStatus() == 2) {
            textView.setTextColor(Color.GRAY);
        }
        // The top, end and bottom drawables are read first so that only the start slot is
        // replaced.
        Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
        if (highlighted) {
            // The size is a truncated pixel count used for both width and height, so the arrow
            // stays square.
            int iconSize = (int) Tools.convertDpToPixel(12.0f, textView.getContext());
            Drawable drawable = textView.getResources().getDrawable(R.drawable.ic_right_arrow_black);
            // setCompoundDrawablesRelative does not size the drawable, so the bounds must be set
            // before the call or nothing is drawn.
            drawable.setBounds(0, 0, iconSize, iconSize);
            textView.setCompoundDrawablesRelative(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            textView.setCompoundDrawablePadding((int) Tools.convertDpToPixel(4.0f, textView.getContext()));
            return;
        }
        textView.setCompoundDrawablesRelative(null, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * Inflates one row per indication in list order, and an empty list gives an empty result. A
     * null formatted instruction leaves the layout's default text. The icon is set with intrinsic
     * bounds, so unlike the stop arrow it needs no setBounds call.
     */
    private List<View> getIndicationsViews(Context context, ViewGroup viewGroup, List<Indication> list) {
        ArrayList arrayList = new ArrayList();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Indication indication : list) {
            TextView textView = (TextView) inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, viewGroup, false);
            CharSequence instructionFormattedWithDistance = indication.getInstructionFormattedWithDistance();
            if (instructionFormattedWithDistance != null) {
                textView.setText(instructionFormattedWithDistance);
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(IndicationsExtKt.getIconResId(indication), 0, 0, 0);
            arrayList.add(textView);
        }
        return arrayList;
    }

    /**
     * Picks the row builder by the step's runtime type. PTStep is tested first and PrivateBikeStep
     * before BikeStep, so a step matching more than one type is handled by the earlier branch. A
     * step of any other type returns null rather than an empty list.
     */
    public List<View> createIntermediateStepsViews(Context context, ViewGroup viewGroup, Step step) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (step instanceof PTStep) {
            ArrayList arrayList = new ArrayList();
            PTStep ptStep = (PTStep) step;
            boolean isFirstStop = true;
            // Null entries are skipped without clearing the first-stop flag, so the first non-null
            // stop is the one compared with the departure station. For stops [A, B, C] with
            // departure station "a", A is dropped and B and C give two rows.
            for (Stop stop : ptStep.getSteps()) {
                if (stop == null) {
                    continue;
                } else {
                    // The first stop is dropped only when its name matches the departure station,
                    // ignoring case; the flag is cleared after the first non-null stop, so a later
                    // stop with the same name is kept. A null name on the first stop throws here.
                    if (isFirstStop && stop.getName().equalsIgnoreCase(ptStep.getDepartureStation())) {
                        Timber.i("Skipping the first stop from our PT Step");
                    } else {
                        TextView textView = (TextView) inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, viewGroup, false);
                        textView.setText(stop.getName());
                        applyGuidedRoadMapStyle(stop, textView);
                        arrayList.add(textView);
                    }
                    isFirstStop = false;
                }
            }
            return arrayList;
        } else if (step instanceof PrivateBikeStep) {
            return getIndicationsViews(context, viewGroup, ((PrivateBikeStep) step).getIndications());
        } else {
            if (step instanceof BikeStep) {
                return getIndicationsViews(context, viewGroup, ((BikeStep) step).getIndications());
            }
            if (step instanceof WalkStep) {
                return getIndicationsViews(context, viewGroup, ((WalkStep) step).getIndications());
            }
            if (step instanceof CarStep) {
                return getIndicationsViews(context, viewGroup, ((CarStep) step).getIndications());
            }
            if (step instanceof FreeFloatingVehicleStep) {
                return getIndicationsViews(context, viewGroup, ((FreeFloatingVehicleStep) step).getIndications());
            }
            return null;
        }
    }

    /**
     * Builds indication rows directly from a list, for callers that hold indications without a
     * step. The result is the same as the step-based indication branches give.
     */
    public List<View> createIntermediateStepsViews(Context context, ViewGroup viewGroup, List<Indication> list) {
        List<View> indicationsViews = getIndicationsViews(context, viewGroup, list);
        LayoutInflater.from(context);
        return indicationsViews;
    }

    public IntermediateStepViewFactory() {}
}
