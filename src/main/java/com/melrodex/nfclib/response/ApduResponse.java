/*
 * Carries either a list of APDU byte arrays or a MelrodexError; each constructor fills one field
 * and leaves the other null.
 */
package com.melrodex.nfclib.response;

import java.util.List;

public class ApduResponse {

    private MelrodexError melrodexError;
    private List<byte[]> apdus;

    public ApduResponse(MelrodexError melrodexError) {
        this.melrodexError = melrodexError;
    }

    public ApduResponse(List<byte[]> apdus) {
        this.apdus = apdus;
    }

    public MelrodexError getMelrodexError() {
        return melrodexError;
    }

    public void setMelrodexError(MelrodexError melrodexError) {
        this.melrodexError = melrodexError;
    }

    public List<byte[]> getApdus() {
        return apdus;
    }

    public void setApdus(List<byte[]> apdus) {
        this.apdus = apdus;
    }

    /**
     * Success means only that no error is set; a response holding a null list still counts as
     * successful.
     */
    public boolean isSuccessful() {
        return melrodexError == null;
    }

}
