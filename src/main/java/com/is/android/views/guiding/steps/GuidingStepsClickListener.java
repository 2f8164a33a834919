/*
 * Click listener for the guiding steps navigation controls. Type 0 sends the click to the
 * previous-step handler and every other type to the next-step handler, each receiving the fragment
 * and the clicked view.
 */
package com.is.android.views.guiding.steps;

import android.view.View;

public final class GuidingStepsClickListener implements View.OnClickListener {
    public final int type;
    public final GuidingStepsFragment fragment;

    public GuidingStepsClickListener(GuidingStepsFragment guidingStepsFragment, int type) {
        this.type = type;
        this.fragment = guidingStepsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        GuidingStepsFragment guidingStepsFragment = this.fragment;
        // Any value besides 0 counts as next, so an unexpected code moves forward rather than
        // failing.
        switch (type) {
            case 0:
                GuidingStepsFragment.onPreviousStepClicked(guidingStepsFragment, view);
                return;
            default:
                GuidingStepsFragment.onNextStepClicked(guidingStepsFragment, view);
                return;
        }
    }
}
