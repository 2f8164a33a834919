package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.qrcode.QRCodeAction;

/**
 * What the server says a scanned QR code leads to.
 */
public class QRCodeActionResponse {
    @Expose
    private QRCodeAction action;

    public QRCodeAction getAction() {
        return action;
    }
}
