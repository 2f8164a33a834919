// Stand-in for the Surpass HCE SDK (com.gallavik.android.hce), which no registry serves. Written from its callers.
package com.gallavik.android.hce.calypso.contactlessHandlers;

public enum TransceiverType {
    LOCAL_APDUS
}
