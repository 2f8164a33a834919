/*
 * Maps the three MMI authentication results, codes 405 to 407, to message resources and back.
 */
package com.melrodex.nfclib.response;

import android.content.Context;

import com.melrodex.nfclib.R;

/**
 * List of MMI Authentication responses
 */
public enum MmiAuthenticationResponse {
    /**
     * Declared in the order 406, 407, 405, so values() and ordinal() do not follow code order.
     */
    MMI_UNAUTHORIZED(406, R.string.mmi_unauthorized),
    MMI_AUTHORIZED(407, R.string.mmi_authorized),
    NO_CIPHERED_KEY_FOUND(405, R.string.no_ciphered_key_found);

    private int code;
    private int messageResId;

    MmiAuthenticationResponse(int code, int messageResId) {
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
     * Returns null for a null context or a resource id of -1; otherwise the string is resolved
     * through the context.
     */
    public String getMessage(Context context) {
        if (context == null || messageResId == -1) {
            return null;
        }
        return context.getString(messageResId);
    }

    /**
     * Returns null for codes other than 405, 406 and 407; 406 is also the code of
     * MelrodexError.MMI_UNAUTHORIZED.
     */
    public static MmiAuthenticationResponse fromCode(int code) {
        // Scans all three constants; because the codes are unique, declaration order does not
        // change the result.
        for (MmiAuthenticationResponse apiCode : values()) {
            if (apiCode.code == code) {
                return apiCode;
            }
        }
        return null;
    }
}
