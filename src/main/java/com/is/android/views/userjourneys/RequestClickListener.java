/*
 * Turns a click on a request row's button into one adapter action, chosen by the action id fixed
 * at construction. The listener always acts on the request and adapter given to its constructor,
 * and each handler also receives the clicked view.
 */
package com.is.android.views.userjourneys;

import android.view.View;

import com.calberio.instantbase.model.ridesharing.Request;

public final class RequestClickListener implements View.OnClickListener {
    public final int actionId;
    public final RequestAdapter adapter;
    public final Request request;

    public RequestClickListener(RequestAdapter adapter, final Request request,
                         final int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onClick(final View v) {
        // Ids 0 through 8 each map to a single handler; any other value, negatives included, falls
        // to hiding the request, so an id outside that range hides instead of failing.
        switch (actionId) {
            case 0:
                adapter.handleShowDialog(request, v);
                break;
            case 1:
                adapter.handleRefuseRequest(request, v);
                break;
            case 2:
                adapter.handleRateRequest(request, v);
                break;
            case 3:
                adapter.handleSendProposal(request, v);
                break;
            case 4:
                adapter.handleReplyRequest(request, v);
                break;
            case 5:
                adapter.handleCancelJourney(request, v);
                break;
            case 6:
                adapter.handleCancelPending(request, v);
                break;
            case 7:
                adapter.handleCancelRequest(request, v);
                break;
            case 8:
                adapter.handleHideJourney(request, v);
                break;
            default:
                adapter.handleHideRequest(request, v);
                break;
        }
    }
}
