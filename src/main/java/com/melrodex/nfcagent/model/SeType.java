/*
 * Lists the secure element kinds, each with an OMAPI-style name, and maps names reported elsewhere
 * onto them.
 */
package com.melrodex.nfcagent.model;

public enum SeType {

    SIM("SIM"),
    SD("SD"),
    ESE("eSE"),
    NONE("NONE"),
    UNKNOWN("UNKNOWN"),
    SSE("SSE");


    SeType(String omapiName) {
        this.omapiName = omapiName;
    }

    private String omapiName;

    public static SeType fromName(String name) {
        // Matching is case-sensitive. SAMSUNG is folded into ESE and UICC into SIM, and any
        // unmatched name gives NONE.
        switch (name) {
            case "SAMSUNG":
                return SeType.ESE;
            case "ESE":
                return SeType.ESE;
            case "UICC":
            case "SIM":
                return SeType.SIM;
            case "SSE":
                return SeType.SSE;
            case "SD":
                return SeType.SD;
            case "UNKNOWN":
                return SeType.UNKNOWN;
            default:
                return SeType.NONE;
        }
    }

    public String getOmapiName() {
        return omapiName;
    }
}
