/*
 * Describes one secure element by its type, identifier and operator. It is an element of the list
 * in CapabilityProfile that is serialized into the eligibility request body, and Gson uses these
 * field names as the JSON keys.
 */
package com.melrodex.nfclib.ws;

public class SECapabilityProfileEntity {

    private String seType;
    private String seId;
    private String operatorName;
    private String operatorCode;

    public String getSeType() {
        return seType;
    }

    public void setSeType(String seType) {
        this.seType = seType;
    }

    public String getSeId() {
        return seId;
    }

    public void setSeId(String seId) {
        this.seId = seId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    /**
     * Shows all four fields for logging, printing unset fields as null, and it plays no part in
     * the JSON that Gson produces.
     */
    @Override
    public String toString() {
        return "SECapabilityProfileEntity{" +
                "seType='" + seType + '\'' +
                ", seId='" + seId + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", operatorCode='" + operatorCode + '\'' +
                '}';
    }
}
