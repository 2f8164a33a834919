/*
 * Models one NFC service by a normalised numeric id, an AID string and an active flag. Both
 * constructors pass the platform id through getServiceNfcId. Equality depends on id alone, so two
 * objects with different AID or state still compare equal.
 */
package com.melrodex.nfcagent.model;

import com.melrodex.nfclib.response.ServiceNfcStatus;

/**
 * The NFC Service to host on the device.
 */
public class NfcService {
    private static final String TAG = "NfcService";

    public int id;
    public String AID;
    public boolean isActive;

    public NfcService(int serviceIdServer) {
        this.isActive = false;
        this.id = getServiceNfcId(serviceIdServer);
    }

    public NfcService(int serviceIdServer, boolean isActive) {
        this(serviceIdServer);
        this.isActive = isActive;
    }

    /**
     * Get non null-padded ServiceNfcId from special PF value
     *
     * @param serviceIdServer service NFC identifier provided by the platform
     * @return service NFC identifier useful for Android
     */
    static public int getServiceNfcId(int serviceIdServer) {
        int id;
        // Drops trailing digits until the value is below 100000: 12345600 becomes 1234560, then
        // 123456, then 12345. Values already under 100000, including negatives, return unchanged.
        for (id = serviceIdServer; id >= 100000; id /= 10) ;
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getStringStatus() {
        ServiceNfcStatus serviceStatus = isActive ? ServiceNfcStatus.ACTIVATED : ServiceNfcStatus.DEACTIVATED;
        return serviceStatus.name();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        NfcService other = (NfcService) o;
        if (id != other.id)
            return false;
        return true;
    }

    public void setState(ServiceNfcStatus state) {
        // Any state other than ACTIVATED, null included, marks the service inactive.
        isActive = (state == ServiceNfcStatus.ACTIVATED);
    }

    @Override
    public String toString() {
        return id + "" + (isActive ? " ACTIVATED" : " DEACTIVATED");
    }
}
