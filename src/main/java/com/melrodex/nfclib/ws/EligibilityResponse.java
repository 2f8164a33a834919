/*
 * Holds the result of checkEligibility, which Gson fills from the JSON inside MelrodexResponse by
 * matching the field names error and eligibility.
 */
package com.melrodex.nfclib.ws;

public class EligibilityResponse {

    private int error;
    private boolean eligibility;

    public EligibilityResponse() {
    }

    public EligibilityResponse(boolean eligibility, int error) {
        this.eligibility = eligibility;
        this.error = error;
    }

    /**
     * The getter name differs from the field, but the JSON key is still error.
     */
    public int getErrorCode() {
        return error;
    }

    public boolean isEligibility() {
        return eligibility;
    }

    public void setEligibility(boolean eligibility) {
        this.eligibility = eligibility;
    }

    public void setError(int error) {
        this.error = error;
    }
}
