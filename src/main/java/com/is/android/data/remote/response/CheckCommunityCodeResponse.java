package com.is.android.data.remote.response;

/**
 * The token that proves membership of a community once its code is checked.
 */
public class CheckCommunityCodeResponse {
    public String token;
}
