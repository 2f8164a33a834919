/*
 * Holds park-and-ride details on top of ISBasePlace: address, counts, booking link, contact,
 * picture, price text and url. Its fields carry no @Expose, unlike ISAddress, so whether Gson
 * handles them depends on how Gson is set up. The setters store values without any checks.
 */
package com.is.android.favorites.domain;

public class ISParkAndRide extends ISBasePlace {

    private String address;
    /**
     * A primitive int, so a missing value reads as 0, the same as a real zero.
     */
    private int availability;
    /**
     * No check ties this to capacity; a value above capacity or below zero is stored as given.
     */
    private int availableParks;
    /**
     * Holds a web url plus a separate link for each platform, and may be null.
     */
    private ISHyperLink bookingLink;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a real capacity of 0.
     */
    private int capacity;
    /**
     * Kept as raw text and never parsed here, so its format is whatever the sender used.
     */
    private String lastUpdate;
    private String operatorId;
    private String phone;
    private String picture;
    private String priceInfo;
    /**
     * Separate from the url inside bookingLink; the two may differ.
     */
    private String url;

    public ISParkAndRide() {
    }

    public String getAddress() {
        return address;
    }

    public int getAvailability() {
        return availability;
    }

    public int getAvailableParks() {
        return availableParks;
    }

    public ISHyperLink getBookingLink() {
        return bookingLink;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public void setAvailableParks(int availableParks) {
        this.availableParks = availableParks;
    }

    public void setBookingLink(ISHyperLink bookingLink) {
        this.bookingLink = bookingLink;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
