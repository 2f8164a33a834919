package com.is.android.views.disruptions.states.adapterdelegates;

import android.content.Context;

import com.is.android.components.layouts.LineInfoLayout;

/** A line badge of the disruption board; a line that cannot be opened is shown greyed out. */
public class DisruptionsStatesLineInfoView extends LineInfoLayout {

    public DisruptionsStatesLineInfoView(Context context) {
        super(context);
    }

    public void setEnableState(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
