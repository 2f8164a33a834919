package com.is.android.views.disruptions.states.model;

/**
 * The message shown in place of the lines of a mode when there are none to show.
 */
public class DisruptionsStatesLinesErrorAdapterItem implements DisruptionsStatesAdapterInterface {
    private final String errorMessage;

    public DisruptionsStatesLinesErrorAdapterItem(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
