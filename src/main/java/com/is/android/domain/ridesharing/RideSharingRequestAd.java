/*
 * Request model for a ride-sharing ad: origin and destination ids, chosen days, a payment
 * selection, a toll-avoidance int and an optional journey id. The constructor, setFrom and setTo
 * derive from and to from POI objects via getIdWithPrefix with a Context, so callers pass POIs
 * rather than raw id strings.
 */
package com.is.android.domain.ridesharing;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.domain.PaymentSelection;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

public class RideSharingRequestAd {

    public List<AdDayChoice> choices;
    public String from;
    public String journeyid;
    public PaymentSelection payment;
    public int avoidTolls;
    public String to;

    public RideSharingRequestAd() {}

    /**
     * Leaves journeyid null; setJourneyId fills it in afterwards when needed.
     */
    public RideSharingRequestAd(Context context, POI fromPOI, POI toPOI, List<AdDayChoice> choices, PaymentSelection paymentSelection, int avoidTolls) {
        this.payment = paymentSelection;
        this.from = fromPOI.getIdWithPrefix(context);
        this.to = toPOI.getIdWithPrefix(context);
        this.choices = choices;
        this.avoidTolls = avoidTolls;
    }

    public int getAvoidTolls() {
        return avoidTolls;
    }

    public List<AdDayChoice> getChoices() {
        return choices;
    }

    public String getFrom() {
        return from;
    }

    public String getJourneyid() {
        return journeyid;
    }

    public PaymentSelection getPaymentSelection() {
        return payment;
    }

    public String getTo() {
        return to;
    }

    public void setAvoidTolls(int avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    public void setChoices(List<AdDayChoice> choices) {
        this.choices = choices;
    }

    public void setFrom(POI from, Context context) {
        this.from = from.getIdWithPrefix(context);
    }

    /**
     * Binds the JSON property "journeyid" to this setter, whose name Jackson would otherwise map
     * to "journeyId".
     */
    @JsonProperty("journeyid")
    public void setJourneyId(String journeyId) {
        this.journeyid = journeyId;
    }

    /**
     * Stores into the payment field, which is read back through getPaymentSelection.
     */
    public void setPaymentMode(PaymentSelection payment) {
        this.payment = payment;
    }

    public void setTo(POI to, Context context) {
        this.to = to.getIdWithPrefix(context);
    }

}
