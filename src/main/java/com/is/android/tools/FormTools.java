package com.is.android.tools;

import android.util.Patterns;

/**
 * Format checks of the values typed in the app's forms (e-mail, phone number, community code).
 */
public final class FormTools {

    private FormTools() {
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * A community code is made of letters and digits only.
     */
    public static boolean isCodeValid(String code) {
        return code != null && code.matches("[\\p{L}\\p{N}]+");
    }
}
