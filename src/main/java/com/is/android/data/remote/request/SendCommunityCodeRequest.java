package com.is.android.data.remote.request;

/**
 * Asks the server to mail a community's validation code to this address.
 */
public class SendCommunityCodeRequest {
    public String email;
}
