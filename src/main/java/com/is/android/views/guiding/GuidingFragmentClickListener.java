/*
 * Routes clicks from several GuidingFragment views through one listener class. The integer given
 * at construction picks which static GuidingFragment handler receives the fragment and the clicked
 * view.
 */
package com.is.android.views.guiding;

import android.view.View;

public final class GuidingFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final GuidingFragment fragment;

    public GuidingFragmentClickListener(GuidingFragment guidingFragment, int type) {
        this.type = type;
        this.fragment = guidingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        GuidingFragment guidingFragment = this.fragment;
        // 0 opens the stop-guidance dialog, 1 goes back and 2 starts a new journey. Any other
        // value, not only 3, falls to the rocket shortcut handler.
        switch (type) {
            case 0:
                GuidingFragment.showStopGuidanceDialog(guidingFragment, view);
                return;
            case 1:
                GuidingFragment.handleBackClick(guidingFragment, view);
                return;
            case 2:
                GuidingFragment.handleNewJourneyClick(guidingFragment, view);
                return;
            default:
                GuidingFragment.handleRocketShortcutClick(guidingFragment, view);
                return;
        }
    }
}
