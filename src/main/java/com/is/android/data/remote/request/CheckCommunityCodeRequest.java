package com.is.android.data.remote.request;

/**
 * The community code that the user received by mail, with the address it was sent to.
 */
public class CheckCommunityCodeRequest {
    public String code;
    public String email;
}
