package com.is.android.views.communities;

/**
 * The steps of a restricted community's validation report to their activity: the mail step with
 * the validated address, the code step once the code is accepted, or the user skipping both.
 */
public interface CommunityValidationListener {
    void onMailValid(String email);

    void onCodeValid();

    void onSkipValidation();
}
