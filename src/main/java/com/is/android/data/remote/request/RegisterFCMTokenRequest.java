/*
 * Mutable holder pairing a sender id with a token through getters and setters; both stay null
 * until their setter runs.
 */
package com.is.android.data.remote.request;

public class RegisterFCMTokenRequest {

    private String senderId;

    private String token;

    public String getSenderId() {
        return senderId;
    }

    public String getToken() {
        return token;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
