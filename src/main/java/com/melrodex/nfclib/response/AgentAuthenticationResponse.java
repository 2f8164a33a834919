/*
 * Maps the two agent authentication results, codes 601 and 602, to message resources, and maps a
 * numeric code back to its constant.
 */
package com.melrodex.nfclib.response;

import android.content.Context;

import com.melrodex.nfclib.R;

public enum AgentAuthenticationResponse {
    AUTHENTICATED(601, R.string.agent_authenticated),
    UNAUTHENTICATED(602, R.string.agent_unauthenticated);

    private int code;
    private int messageResId;

    AgentAuthenticationResponse(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    public int getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /**
     * Returns null rather than failing when no context is given; otherwise the string is resolved
     * through the caller's context.
     */
    public String getMessage(Context context) {
        if (context == null || messageResId == -1) {
            return null;
        }
        return context.getString(messageResId);
    }

    /**
     * Scans both constants; any code other than 601 or 602 yields null, so callers must check the
     * result.
     */
    public static AgentAuthenticationResponse fromCode(int code) {
        for (AgentAuthenticationResponse apiCode : values()) {
            if (apiCode.code == code) {
                return apiCode;
            }
        }
        return null;
    }
}
