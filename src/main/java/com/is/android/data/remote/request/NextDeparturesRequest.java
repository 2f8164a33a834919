/*
 * Request body naming a line, a stop area and a destination display, filled by the three-argument
 * constructor or field by field after the empty one.
 */
package com.is.android.data.remote.request;

public class NextDeparturesRequest {

    public String lineid;
    public String stopareaid;
    public String destdisplay;
    private String stoppointid;

    public NextDeparturesRequest() {
    }

    public NextDeparturesRequest(String lineid, String stopareaid, String destdisplay) {
        this.lineid = lineid;
        this.stopareaid = stopareaid;
        this.destdisplay = destdisplay;
    }
}
