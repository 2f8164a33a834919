package com.is.android.views.user.register;

/**
 * The host of a screen shown during sign-up: it takes over when the user asks to log in instead,
 * or when the screen is done (post a first ad, or go home).
 */
public interface Loginable {
    void onLogin();

    void quickCreateAd();

    void showHome();
}
