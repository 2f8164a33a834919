/*
 * Signs in with a Google account through GoogleApiClient and turns the returned account into a
 * User for the listener. init must run before anything reads getGoogle, because it builds the
 * client. onActivityResult then reads the sign-in result from the returned intent, stores the
 * account id and id token in the base class, and reports success, cancellation or failure to the
 * listener.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calberio.instantbase.model.user.User;
import com.is.android.R;
import com.is.android.views.user.Provider;

/**
 * Social authentication with a google account on the device.
 *
 */
@Deprecated
public class SocialGoogle extends SocialLogger<Button> {

    /**
     * Null until init runs; getGoogle returns this same instance.
     */
    private GoogleApiClient google;

    public GoogleApiClient getGoogle() {
        return google;
    }

    @Override
    public Provider getProvider() {
        return Provider.GOOGLE;
    }

    @Override
    public void initView(Button view) {
    }

    @Override
    public void init(Context context) {
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(context.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The context is cast to FragmentActivity for auto-management, so init must be given a
        // FragmentActivity or the cast throws ClassCastException; a connection failure is reported
        // to the listener as an exception.
        google = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, (ConnectionResult result) -> {
                    if (getListener() != null) getListener().onFailure(new Exception("Google social login failed"));
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success, cancellation and other failures are told apart from this single result object.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            // Signed in successfully.
            GoogleSignInAccount account = result.getSignInAccount();
            // The id and token are kept on the base class so callers can read them later through
            // getId and getToken.
            setSocialId(account.getId());
            setToken(account.getIdToken());
            User user = new User();
            // The Google account id serves as the username and the id token as the password, so
            // the User carries the social credentials in place of typed ones.
            user.setUsername(account.getId());
            user.setPassword(account.getIdToken());
            user.setEmail(account.getEmail());
            user.setFirstname(account.getGivenName());
            user.setLastname(account.getFamilyName());
            // getPhotoUrl can be null, so the image URL is only stringified when present.
            user.setImageUrl(account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null);
            // true is returned only when a listener received the user; a successful sign-in with
            // no listener still falls through to false.
            if (getListener() != null) {
                getListener().onSuccess(user);
                return true;
            }
        } else if (result.getStatus().isCanceled()) {
            if (getListener() != null) getListener().onCancel();
        } else {
            if (getListener() != null) getListener().onFailure(new Exception());
        }
        // Cancellation, failure and a listener-less success all end here with false.
        return false;
    }
}
