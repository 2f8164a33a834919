/*
 * Routes clicks from the route screen's views to a RouteFragment handler chosen by kind, which is
 * fixed at construction. Kinds 0 to 4 select the from, via, to, journey options and date options
 * handlers. Any other value, negatives included, falls to the flextime close handler, and the
 * clicked view is passed on unchanged.
 */
package com.calberio.route.ui;

import android.view.View;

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
        switch (kind) {
            case 0:
                routeFragment.onFromClicked(it);
                return;
            case 1:
                routeFragment.onViaButtonClicked(it);
                return;
            case 2:
                routeFragment.onToClicked(it);
                return;
            case 3:
                routeFragment.onJourneyOptionsClicked(it);
                return;
            case 4:
                routeFragment.onDateOptionsClicked(it);
                return;
            default:
                routeFragment.onFlextimeCloseClicked(it);
                return;
        }
    }
}
