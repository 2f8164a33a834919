package com.is.android.views.userjourneys;

import android.view.View;

import com.calberio.instantbase.model.ridesharing.Request;

/**
 * Maps each action id to one RequestAdapter handler; ids outside 0 to 8 all hide the request.
 */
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
        // Callers must keep these ids in step with the handler they mean to fire; the value is not
        // checked.
        switch (actionId) {
            case 0:
                RequestAdapter.showDialogClick(adapter, request, v);
                break;
            case 1:
                RequestAdapter.refuseRequestClick(adapter, request, v);
                break;
            case 2:
                RequestAdapter.rateRequestClick(adapter, request, v);
                break;
            case 3:
                RequestAdapter.sendProposalClick(adapter, request, v);
                break;
            case 4:
                RequestAdapter.replyRequestClick(adapter, request, v);
                break;
            case 5:
                RequestAdapter.cancelJourneyClick(adapter, request, v);
                break;
            case 6:
                RequestAdapter.cancelPendingClick(adapter, request, v);
                break;
            case 7:
                RequestAdapter.cancelRequestClick(adapter, request, v);
                break;
            case 8:
                RequestAdapter.hideJourneyClick(adapter, request, v);
                break;
            // Also reached by negative or unknown ids.
            default:
                RequestAdapter.hideRequestClick(adapter, request, v);
                break;
        }
    }
}
