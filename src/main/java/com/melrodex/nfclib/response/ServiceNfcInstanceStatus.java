/*
 * Enumerates service NFC instance states by numeric code. Gson reads and writes each constant as
 * the text form of its code, and fromCode does the same lookup for int values.
 */
package com.melrodex.nfclib.response;

import com.google.gson.annotations.SerializedName;

public enum ServiceNfcInstanceStatus {
    @SerializedName("2000")
    INSTALLED(2000),
    @SerializedName("2001")
    PERSONALIZED(2001),
    @SerializedName("2002")
    ACTIVE(2002),
    @SerializedName("2003")
    TERMINATED(2003),
    @SerializedName("2004")
    SERVICE_DEPLOYMENT_ENROLLED(2004),
    @SerializedName("2005")
    DEPLOYEMENT_IN_PROGRESS(2005),
    @SerializedName("2006")
    DELETING(2006),
    @SerializedName("2007")
    RETRY_INSTALL(2007),
    @SerializedName("2008")
    STOLEN(2008),
    @SerializedName("2009")
    LOST(2009),
    @SerializedName("2010")
    LOST_OR_STOLEN(2010),
    @SerializedName("2011")
    CREATED(2011),
    @SerializedName("2012")
    DELETED(2012),
    @SerializedName("2013")
    DELETING_FOR_UPGRADE(2013),
    @SerializedName("2014")
    RETRY_DELETE(2014),
    /**
     * The 4000 group follows a gap after 2014, so values such as 2015 or 3000 match no constant.
     */
    @SerializedName("4000")
    NOT_DEPLOYED(4000),
    @SerializedName("4001")
    INCOMPLETE_DEPLOYMENT(4001),
    @SerializedName("4002")
    SUSPENDED(4002),
    @SerializedName("4003")
    MULTIPLE_ACTIVE_INSTANCES(4003),
    @SerializedName("4004")
    INCOMPLETE_TERMINATE(4004);

    private int code;

    ServiceNfcInstanceStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans all 20 constants by getCode and returns null for an unlisted code, so callers must
     * null-check.
     */
    public static ServiceNfcInstanceStatus fromCode(int code) {
        for (ServiceNfcInstanceStatus serviceNfcInstanceStatus : values()) {
            if (serviceNfcInstanceStatus.getCode() == code) {
                return serviceNfcInstanceStatus;
            }
        }
        return null;
    }
}
