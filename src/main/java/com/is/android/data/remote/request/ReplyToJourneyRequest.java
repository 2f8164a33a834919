/*
 * Mutable request body for replying to a journey: a journey id, origin and destination as
 * JourneyFromTo ids, a list of AdDayChoice and a PaymentSelection. Fields are public and also
 * reachable through getters and setters, so both routes read and write the same state. Setters
 * store the given reference, so the choices list stays shared with whoever passed it in.
 */
package com.is.android.data.remote.request;

import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.domain.PaymentSelection;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

public class ReplyToJourneyRequest {

    public String journeyid;
    /**
     * Reuses the id wrapper nested in JourneysParametersRequest, so from and to are built as new
     * JourneysParametersRequest.JourneyFromTo(id).
     */
    public JourneysParametersRequest.JourneyFromTo from;
    public JourneysParametersRequest.JourneyFromTo to;
    public List<AdDayChoice> choices;
    public PaymentSelection payment;


    public List<AdDayChoice> getChoices() {
        return choices;
    }

    public JourneysParametersRequest.JourneyFromTo getFrom() {
        return from;
    }

    public String getJourneyid() {
        return journeyid;
    }

    public PaymentSelection getPayment() {
        return payment;
    }

    public JourneysParametersRequest.JourneyFromTo getTo() {
        return to;
    }

    public void setChoices(List<AdDayChoice> choices) {
        this.choices = choices;
    }

    public void setFrom(JourneysParametersRequest.JourneyFromTo from) {
        this.from = from;
    }

    public void setJourneyid(String journeyid) {
        this.journeyid = journeyid;
    }

    public void setPayment(PaymentSelection payment) {
        this.payment = payment;
    }

    public void setTo(JourneysParametersRequest.JourneyFromTo to) {
        this.to = to;
    }


}
