// Stand-in for the Surpass SDK (com.gallavik.surpass), which no registry serves: the phone's
// emulated Calypso card. Here the card is whatever transceiver is set with setCard (by a test);
// enrolment succeeds when there is one, and without one every exchange fails. Written from its
// callers.
package com.gallavik.surpass.api;

import android.content.Context;

import com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver;
import com.gallavik.android.hce.calypso.contactlessHandlers.TransceiverFactory;

import org.json.JSONObject;

public class HCEManager {

    private static final HCEManager INSTANCE = new HCEManager();

    private Transceiver card;
    private boolean enrolled;

    public static HCEManager getInstance() {
        return INSTANCE;
    }

    public void setCard(Transceiver card) {
        this.card = card;
    }

    public void initialize(Context context, String packageName, int applicationId) {
    }

    public boolean isEnrolled(Context context) {
        return enrolled;
    }

    public void enroll(Context context, int profile, String issuer, ApiListener listener) {
        enrolled = card != null;
        listener.notifyAnswer(enrolled ? 0 : 1, 0, new JSONObject());
    }

    public TransceiverFactory getTransceiverFactory() {
        return (context, type, remote) -> command -> {
            if (card == null) throw new Exception("no emulated card");
            return card.transceive(command);
        };
    }
}
