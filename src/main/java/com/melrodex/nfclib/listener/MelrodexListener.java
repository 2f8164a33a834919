/*
 * Callbacks a client implements to hear about connection, disconnection and errors.
 */
package com.melrodex.nfclib.listener;

import com.melrodex.nfclib.response.MelrodexError;

public interface MelrodexListener {

    void onMelrodexConnected(boolean alreadyBound);

    void onMelrodexDisconnected();

    void onMelrodexError(MelrodexError melrodexError);

}
