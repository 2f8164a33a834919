/*
 * Forwards each value emitted by a LiveData it observes to one of three static handlers on the
 * fragment, chosen by the actionId fixed at construction. The fragment registers three instances,
 * with ids 0, 1 and 2, one for each of its view model streams.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import androidx.lifecycle.Observer;

import com.calberio.core.utilities.result.Result;

import java.util.List;

public final class LineDisruptionsObserver implements Observer {
    /**
     * 0 routes to the Twitter feed handler, 1 to the fetch-outcome handler, and any other value to
     * the list handler.
     */
    public final int actionId;
    public final LineDisruptionsV2Fragment fragment;

    public LineDisruptionsObserver(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = lineDisruptionsV2Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int actionId = this.actionId;
        LineDisruptionsV2Fragment lineDisruptionsV2Fragment = this.fragment;
        // actionId selects which fragment handler receives the observed value
        switch (actionId) {
            case 0:
                // The value is cast to the raw Result type; a value of another type fails here
                // with ClassCastException.
                LineDisruptionsV2Fragment.onTwitterFeedChanged(lineDisruptionsV2Fragment, (Result) value);
                return;
            case 1:
                LineDisruptionsV2Fragment.onLineDisruptionsFetched(lineDisruptionsV2Fragment, (Result) value);
                return;
            // Any id other than 0 or 1 lands here, so the observed value must be a List of items.
            default:
                LineDisruptionsV2Fragment.onLineDisruptionsChanged(lineDisruptionsV2Fragment, (List) value);
                return;
        }
    }
}
