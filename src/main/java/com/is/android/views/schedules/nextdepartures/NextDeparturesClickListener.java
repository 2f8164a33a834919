/*
 * Routes view clicks to one of four static handlers on NextDeparturesFragment, passing the stored
 * fragment and the clicked view. An integer id fixed at construction picks the handler.
 */
package com.is.android.views.schedules.nextdepartures;

import android.view.View;

public final class NextDeparturesClickListener implements View.OnClickListener {
    public final int id;
    public final NextDeparturesFragment fragment;

    public NextDeparturesClickListener(NextDeparturesFragment nextDeparturesFragment, int id) {
        this.id = id;
        this.fragment = nextDeparturesFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0, 1 and 2 each have their own handler; any other value, negatives included, goes to
        // onNestedSecondaryClick.
        switch (this.id) {
            case 0:
                NextDeparturesFragment.onCreateViewClick(this.fragment, view);
                return;
            case 1:
                NextDeparturesFragment.onCreateViewSecondaryClick(this.fragment, view);
                return;
            case 2:
                NextDeparturesFragment.onNestedClick(this.fragment, view);
                return;
            default:
                NextDeparturesFragment.onNestedSecondaryClick(this.fragment, view);
                return;
        }
    }
}
