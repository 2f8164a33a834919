/*
 * Handles clicks on the home map line screen by forwarding them to one of two static
 * HomeMapLineFragment handlers, chosen by the fixed action id the listener was built with.
 */
package com.is.android.views.home.mapline;

import android.view.View;

public final class HomeMapLineClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeMapLineFragment fragment;

    public HomeMapLineClickListener(HomeMapLineFragment homeMapLineFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = homeMapLineFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        HomeMapLineFragment homeMapLineFragment = this.fragment;
        // Action id 0 goes to recentering; every other id, not just 1, opens the line selector.
        switch (actionId) {
            case 0:
                HomeMapLineFragment.onRecenterClicked(homeMapLineFragment, view);
                return;
            default:
                HomeMapLineFragment.openLineSelector(homeMapLineFragment, view);
                return;
        }
    }
}
