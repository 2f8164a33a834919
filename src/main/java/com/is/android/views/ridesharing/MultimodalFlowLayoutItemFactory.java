package com.is.android.views.ridesharing;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.is.android.components.layouts.modeline.MultimodalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the MultimodalFlowLayout items of a multimodal user journey: one item per step with its
 * mode and, after the ride-sharing step, one avatar item per request (all requests for a driver,
 * alive ones for a passenger, as in the journey row's avatar area).
 */
public class MultimodalFlowLayoutItemFactory {

    public List<MultimodalItem> getMultimodalItems(UserJourney userJourney) {
        List<MultimodalItem> items = new ArrayList<>();
        for (JourneyStep step : userJourney.getSteps()) {
            items.add(new MultimodalItem.Builder().mode(step.getMode()).build());
            if (step.isRideSharingAdStep()) {
                List<Request> requests = userJourney.ujDriver() ? userJourney.getRequests() : userJourney.getAliveRequests();
                for (Request request : requests) {
                    items.add(new MultimodalItem.Builder().user(request.getOtherUser()).request(request).build());
                }
            }
        }
        return items;
    }
}
