package com.is.android.tools;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of what the user types in forms.
 */
public final class FormTools {

    private FormTools() {
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A validation code is made of letters and digits only. */
    public static boolean isCodeValid(String code) {
        return !TextUtils.isEmpty(code) && code.matches("[A-Za-z0-9]+");
    }
}
