/*
 * Holds the result of looking up a scanned QR code: an action name and, depending on that action,
 * a stop area id, a stop point id or a URL. QRCodeManager switches on the action name and reads
 * the matching field to decide where to navigate.
 */
package com.is.android.domain.qrcode;

public class QRCodeAction {

    private String action;
    private String stopAreaId;
    private String stopPointId;
    private String url;

    public QRCodeAction() {}

    public String getAction() {
        return action;
    }

    public String getStopAreaId() {
        return stopAreaId;
    }

    public String getStopPointId() {
        return stopPointId;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public void setStopPointId(String stopPointId) {
        this.stopPointId = stopPointId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
