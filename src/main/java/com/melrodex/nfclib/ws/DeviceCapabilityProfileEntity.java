/*
 * Plain bean that describes the device for the eligibility request. It has ten fields, each with a
 * getter and a setter, and the caller fills it one field at a time.
 */
package com.melrodex.nfclib.ws;

/**
 * What the eligibility check tells the platform of this device; Gson writes it by field name.
 */
public class DeviceCapabilityProfileEntity {

    /**
     * Booleans start false and strings start null until their setter runs.
     */
    private boolean nfcSupport;
    private String osFirmwareBuild;
    private String osName;
    private String osVersion;
    private String sdkVersion;
    private boolean release;
    private String manufacturer;
    private String model;
    private String userAgent;
    private String deviceId;

    /**
     * Boolean getters use the is prefix, so bean tools see the properties nfcSupport and release.
     */
    public boolean isNfcSupport() {
        return nfcSupport;
    }

    public void setNfcSupport(boolean nfcSupport) {
        this.nfcSupport = nfcSupport;
    }

    public String getOsFirmwareBuild() {
        return osFirmwareBuild;
    }

    public void setOsFirmwareBuild(String osFirmwareBuild) {
        this.osFirmwareBuild = osFirmwareBuild;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public boolean isRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Setters store values exactly as given, with no trimming or null check. An empty or null
     * value is kept unchanged.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
