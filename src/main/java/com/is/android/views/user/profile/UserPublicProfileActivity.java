/*
 * Shows another user's public profile (rating header, vehicle and preferences), loaded by user id.
 * createIntent puts the id in the extras, and onCreate reads it and hides the content views behind
 * a progress bar. Each onResume fetches the user from the user service. A successful response
 * fills and reveals the views; any other outcome ends in onFailure.
 */
package com.is.android.views.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UserPublicProfileActivity extends BaseActivity {


    private View progressBar;
    private UserRatingView userCover;
    private UserPreferencesView preferencesView;
    private UserVehicleView vehicleView;

    private static final String INTENT_USER_ID = "INTENT_USER_EMAIL";

    /**
     * Only the id is passed; the full user is fetched again whenever the screen resumes.
     */
    public static Intent createIntent(Activity activity, User user) {
        Intent intent = new Intent(activity, UserPublicProfileActivity.class);
        intent.putExtra(INTENT_USER_ID, user.getId());
        return intent;
    }

    private long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_public_profile_activity);

        Tools.configureToolbar(this,R.id.toolbar);

        // Without extras, userId stays 0, and that value is still sent to the service.
        if(getIntent() != null && getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getLong(INTENT_USER_ID);
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        userCover =  findViewById(R.id.user_rating_view);
        userCover.setVisibility(View.INVISIBLE);

        preferencesView = findViewById(R.id.infoPrefUser);
        preferencesView.setVisibility(View.INVISIBLE);

        vehicleView = findViewById(R.id.vehicleView);
        vehicleView.setVisibility(View.INVISIBLE);

        // This screen is read-only, so the edit icon and the add-vehicle button are hidden.
        preferencesView.setEditPreferenceVisibility(false);
        vehicleView.setVehicleAddButtonVisibility(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchUser() {
        progressBar.setVisibility(View.VISIBLE);
        Call<User> call = Contents.get().getUserService().user(Long.toString(userId));
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    User user = response.body();
                    // setUser shows the full name when it can, then setOnlyUserAlias replaces it
                    // with the alias or a short form. enableDisplayPoint(false) must come after
                    // setUser, because setUser may show the points container.
                    userCover.setUser(user);
                    userCover.setOnlyUserAlias(user);
                    userCover.setVisibility(View.VISIBLE);
                    userCover.enableDisplayPoint(false);

                    vehicleView.setVehicleId(0);
                    vehicleView.setVehicle(user);
                    vehicleView.setVisibility(View.VISIBLE);

                    preferencesView.setPreferences(user);
                    preferencesView.setVisibility(View.VISIBLE);

                } else {
                    // A non-2xx response is turned into a Throwable carrying the HTTP message, so
                    // both failure paths hide the progress bar and show the same toast.
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Timber.w(t);
                progressBar.setVisibility(View.GONE);
                Tools.toast(UserPublicProfileActivity.this, getString(com.calberio.core.R.string.user_profile_loading_error));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the profile every time the screen comes
        // back to the foreground.
        fetchUser();
    }
}
