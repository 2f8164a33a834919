// Stand-in for the Surpass HCE SDK (com.gallavik.android.hce), which no registry serves: the
// exchange with the phone's emulated Calypso card. Written from its callers.
package com.gallavik.android.hce.calypso.contactlessHandlers;

public interface Transceiver {

    byte[] transceive(byte[] command) throws Exception;
}
