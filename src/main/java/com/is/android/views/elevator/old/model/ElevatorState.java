/*
 * Maps elevator state codes to the icon and the localized label shown for an elevator row.
 */
package com.is.android.views.elevator.old.model;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.R;

public class ElevatorState {

    public static final String AVAILABLE = "AVAILABLE";
    public static final String NO_INFO = "NO_INFO";
    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final String CONSTRUCTION = "CONSTRUCTION";
    public static final String PERTURBATION = "PERTURBATION";
    public static final String MAYBE_AVAILABLE = "MAYBE_AVAILABLE";
    public static final String MAYBE_NOT_AVAILABLE = "MAYBE_NOT_AVAILABLE";

    /**
     * AVAILABLE gives the valid icon, both MAYBE states share the maybe icon, and every other
     * code, including unknown ones, gives the alert icon. The state must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public static int getElevatorStateImageToDisplay(String elevatorState){

        switch ( elevatorState){
            case AVAILABLE: return com.calberio.design.R.drawable.ic_valid;

            case MAYBE_AVAILABLE:
            case MAYBE_NOT_AVAILABLE: return R.drawable.ic_elevator_state_maybe;

            case NOT_AVAILABLE:
            case CONSTRUCTION:
            case PERTURBATION:
            case NO_INFO:
            default: return R.drawable.ic_elevator_state_alert;

        }
    }

    /**
     * Each known code maps to its own label, while NO_INFO and any unknown code give the no-info
     * label; for example, "MAYBE_NOT_AVAILABLE" gives the maybe-unavailable string.
     */
    public static String getElevatorStateStringToDisplay(String elevatorState) {

        // Strings come from the application context, so this works without an Activity.
        final Context context = ISApp.getAppContext();
        
        switch (elevatorState) {
            case AVAILABLE: return context.getString(com.calberio.core.R.string.elevator_state_available);
            case MAYBE_AVAILABLE: return context.getString(com.calberio.core.R.string.elevator_state_maybe_available);
            case MAYBE_NOT_AVAILABLE: return context.getString(com.calberio.core.R.string.elevator_state_maybe_unavailable);
            case NOT_AVAILABLE: return context.getString(com.calberio.core.R.string.elevator_state_not_available);
            case PERTURBATION: return context.getString(com.calberio.core.R.string.elevator_state_perturbation);
            case CONSTRUCTION: return context.getString(com.calberio.core.R.string.elevator_state_construction);
            case NO_INFO:
            default: return context.getString(com.calberio.core.R.string.elevator_state_no_info);
        }
    }

}
