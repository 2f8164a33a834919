/*
 * Pairs an eligibility outcome with the status of the service NFC instance; both fields are
 * mutable and either may be null.
 */
package com.melrodex.nfclib.response;

public class EligibilityResponse {

    private EligibilityCode eligibilityCode;
    private ServiceNfcInstanceStatus serviceNfcInstanceStatus;

    /**
     * Leaves both fields null until the setters are called.
     */
    public EligibilityResponse() {
    }

    /**
     * Either argument may be null; nothing here ties the instance status to the eligibility code.
     */
    public EligibilityResponse(EligibilityCode eligibilityCode, ServiceNfcInstanceStatus serviceNfcInstanceStatus) {
        this.eligibilityCode = eligibilityCode;
        this.serviceNfcInstanceStatus = serviceNfcInstanceStatus;
    }

    public EligibilityCode getEligibilityCode() {
        return eligibilityCode;
    }

    public void setEligibilityCode(EligibilityCode eligibilityCode) {
        this.eligibilityCode = eligibilityCode;
    }

    public ServiceNfcInstanceStatus getServiceNfcInstanceStatus() {
        return serviceNfcInstanceStatus;
    }

    public void setServiceNfcInstanceStatus(ServiceNfcInstanceStatus serviceNfcInstanceStatus) {
        this.serviceNfcInstanceStatus = serviceNfcInstanceStatus;
    }
}
