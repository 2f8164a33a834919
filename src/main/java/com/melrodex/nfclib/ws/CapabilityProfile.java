/*
 * Carries the device profile and the list of secure-element profiles that checkEligibility sends
 * as its JSON request body, and Gson serializes the fields under their own names, so renaming a
 * field changes the JSON that is sent.
 */
package com.melrodex.nfclib.ws;

import java.util.List;

public class CapabilityProfile {

    private DeviceCapabilityProfileEntity deviceCapabilityProfile;
    private List<SECapabilityProfileEntity> seCapabilityProfiles;

    /**
     * Both arguments are stored as given, with no null check, so a null list is sent as a missing
     * or null value rather than an empty array.
     */
    public CapabilityProfile(DeviceCapabilityProfileEntity deviceCapabilityProfile,
                             List<SECapabilityProfileEntity> seCapabilityProfiles) {
        this.deviceCapabilityProfile = deviceCapabilityProfile;
        this.seCapabilityProfiles = seCapabilityProfiles;
    }

    public DeviceCapabilityProfileEntity getDeviceCapabilityProfile() {
        return deviceCapabilityProfile;
    }

    public void setDeviceCapabilityProfile(DeviceCapabilityProfileEntity deviceCapabilityProfile) {
        this.deviceCapabilityProfile = deviceCapabilityProfile;
    }

    public List<SECapabilityProfileEntity> getSeCapabilityProfiles() {
        return seCapabilityProfiles;
    }

    public void setSeCapabilityProfiles(List<SECapabilityProfileEntity> seCapabilityProfiles) {
        this.seCapabilityProfiles = seCapabilityProfiles;
    }
}
