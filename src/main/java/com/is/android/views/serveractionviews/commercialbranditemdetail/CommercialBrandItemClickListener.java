/*
 * Routes a view click to a static handler on CommercialBrandItemDetailFragment, passing on the
 * stored action, the fragment and the clicked view.
 */
package com.is.android.views.serveractionviews.commercialbranditemdetail;

import android.view.View;

import com.calberio.model.core.data.action.Action;

// Dispatches a click to one of the fragment's action handlers; the constructor used picks the handler
public final class CommercialBrandItemClickListener implements View.OnClickListener {
    public final int type;
    public final Action action;
    public final CommercialBrandItemDetailFragment fragment;

    /**
     * Action-first argument order sets type 0, which onClick sends to the secondary action
     * handler.
     */
    public CommercialBrandItemClickListener(Action action, CommercialBrandItemDetailFragment fragment) {
        this.type = 0;
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Fragment-first argument order sets type 1, which reaches the primary button handler through
     * the default branch, so swapping the two arguments at a call site changes which handler runs.
     */
    public CommercialBrandItemClickListener(CommercialBrandItemDetailFragment fragment, Action action) {
        this.type = 1;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: CommercialBrandItemDetailFragment.onSecondaryActionClick(action, fragment, v); break;
            default: CommercialBrandItemDetailFragment.onPrimaryButtonClick(action, fragment, v); break;
        }
    }
}
