/*
 * Enumerates device eligibility outcomes, codes 101 to 111, each paired with a message resource,
 * and maps codes back to constants.
 */
package com.melrodex.nfclib.response;

import android.content.Context;

import com.melrodex.nfclib.R;

/**
 * Each code here matches the code of the same-named MelrodexError ELIGIBILITY_ERROR_* constant,
 * except 101, 104 and 107, which MelrodexError does not list.
 */
public enum EligibilityCode {
    ELIGIBLE(101, R.string.eligible),
    NFC_UNAVAILABLE(102, R.string.nfc_unavailable),
    OPEN_MOBILE_API_UNSUPPORTED(103, R.string.open_mobile_api_unsupported),
    MULTIPLE_AVAILABLE_SE(104, R.string.se_unavailable),
    BLACK_LISTED(105, R.string.black_listed),
    INCOMPATIBLE_SE(106, R.string.incompatible_se),
    DEACTIVATED_SERVICE(107, R.string.desactivated_service),
    MOBILE_SUBSCRIPTION_ELIGIBILITY(108, R.string.mobile_subscription_eligibility),
    SE_CAPABILITY(109, R.string.se_capability),
    DEVICE_CAPABILITY(110, R.string.device_capability),
    OTHER_REASONS(111, R.string.other_reasons);

    private int code;
    private int messageResId;

    /**
     * Codes must stay unique, because fromCode returns the first constant in declaration order
     * whose code matches.
     */
    EligibilityCode(int code, int messageResId) {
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
     * Returns null when context is null or messageResId is -1; no constant here is built with -1.
     */
    public String getMessage(Context context) {
        if (context == null || messageResId == -1)
            return null;
        return context.getString(messageResId);
    }

    /**
     * Unlike the other lookups in this package, this never returns null. An unlisted code such as
     * 0 or 112 falls back to OTHER_REASONS, the same result as passing 111.
     */
    public static EligibilityCode fromCode(int code) {
        for (EligibilityCode eligibilityCode : values()) {
            if (eligibilityCode.code == code) {
                return eligibilityCode;
            }
        }
        return OTHER_REASONS;
    }
}
