// Stand-in for the Surpass HCE SDK (com.gallavik.android.hce), which no registry serves: makes the
// transceiver to the emulated card, which answers from the card set on HCEManager. Written from
// its callers.
package com.gallavik.android.hce.calypso.contactlessHandlers;

import android.content.Context;

public interface TransceiverFactory {

    Transceiver create(Context context, TransceiverType type, boolean remote);
}
