package com.is.android.views.communities;

/**
 * A community whose code was validated, with the token the validation returned; kept until the
 * user registers, who then joins that community first.
 */
public class CommunityCodeRequest {
    private final String id;
    private final String token;

    public CommunityCodeRequest(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }
}
