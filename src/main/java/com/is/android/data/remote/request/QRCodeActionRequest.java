package com.is.android.data.remote.request;

import com.google.gson.annotations.Expose;

/**
 * Asks the server what a scanned QR code leads to.
 */
public class QRCodeActionRequest {
    @Expose
    private final String code;

    public QRCodeActionRequest(String code) {
        this.code = code;
    }
}
