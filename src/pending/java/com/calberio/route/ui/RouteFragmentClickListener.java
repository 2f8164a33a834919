package com.calberio.route.ui;

import android.view.View;

/**
 * One listener class serves six route-screen controls. The kind given at construction decides
 * which fragment handler runs.
 */
public final class RouteFragmentClickListener implements View.OnClickListener {
    public final RouteFragment fragment;
    public final int kind;

    public RouteFragmentClickListener(RouteFragment routeFragment, int kind) {
        this.kind = kind;
        this.fragment = routeFragment;
    }

    @Override
    public void onClick(View it) {
        int kind = this.kind;
        RouteFragment routeFragment = this.fragment;
        // Kinds 0 to 4 each map to one handler. Any other value falls through to the flextime
        // close.
        switch (kind) {
            case 0:
                RouteFragment.onFromClicked(routeFragment, it);
                return;
            case 1:
                RouteFragment.onViaButtonClicked(routeFragment, it);
                return;
            case 2:
                RouteFragment.onToClicked(routeFragment, it);
                return;
            case 3:
                RouteFragment.onJourneyOptionsClicked(routeFragment, it);
                return;
            case 4:
                RouteFragment.onDateOptionsClicked(routeFragment, it);
                return;
            // An unknown kind is not rejected. It closes flextime, so a new kind needs its own
            // case above this one.
            default:
                RouteFragment.onFlextimeCloseClicked(routeFragment, it);
                return;
        }
    }
}
