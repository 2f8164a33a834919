/*
 * Forwards each click to one of two static fragment handlers, chosen by the actionId fixed at
 * construction: 0 goes to the refresh handler, and any other value goes to the bus search handler.
 */
package com.is.android.views.disruptions.boards;

import android.view.View;

public final class DisruptionsBoardsClickListener implements View.OnClickListener {
    public final int actionId;
    public final DisruptionsBoardsFragment fragment;

    public DisruptionsBoardsClickListener(DisruptionsBoardsFragment disruptionsBoardsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = disruptionsBoardsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        DisruptionsBoardsFragment disruptionsBoardsFragment = this.fragment;
        // actionId selects which fragment handler receives the click
        switch (actionId) {
            case 0:
                DisruptionsBoardsFragment.onRefreshButtonClick(disruptionsBoardsFragment, view);
                return;
            // Every non-zero id lands here, so new ids must be added as cases above this.
            default:
                DisruptionsBoardsFragment.onBusSearchClick(disruptionsBoardsFragment, view);
                return;
        }
    }
}
