package com.melrodex.nfclib.ws;

import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;

/**
 * Envelope of the platform's answers: an error code (0 or less when the call succeeded), the
 * status of the service's NFC instance (its code), and the call's own payload.
 */
public class MelrodexResponse<T> {

    private int error;
    private ServiceNfcInstanceStatus status;
    private T response;

    public MelrodexResponse() {
    }

    public int getErrorCode() {
        return error;
    }

    public ServiceNfcInstanceStatus getServiceNfcInstanceStatus() {
        return status;
    }

    public T getResponse() {
        return response;
    }
}
