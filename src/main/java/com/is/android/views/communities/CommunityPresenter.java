/*
 * Loads the community list for an attached view and tells the view when the user has joined a
 * community. attachView must be called first, because every other method uses the stored view.
 * attachView and onStart each start a request, so a run through both makes two fetches.
 */
package com.is.android.views.communities;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.log.Timber;
import com.calberio.model.authentication.data.user.UserInfo;
import com.is.android.Contents;
import com.is.android.MainMenuEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityPresenter implements CommunityMVP.Presenter<CommunityMVP.View> {

    private CommunityMVP.View view;

    @Override
    public void attachView(CommunityMVP.View view) {
        this.view = view;
        fetchCommunities();
    }

    @Override
    public void fetchCommunities() {

        view.showLoading();

        Contents.get().getUserService().getCommunities().enqueue(new Callback<List<Community>>() {
            @Override
            public void onResponse(Call<List<Community>> call, Response<List<Community>> response) {
                // Only 2xx responses reach this branch. Any other code is turned into a failure
                // that carries the HTTP message, so errors reach the view only through showError
                // and hideLoading is not called for them.
                if (response.isSuccessful()) {
                    view.showCommunities(response.body());
                    view.hideLoading();
                } else {
                    onFailure(call, new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<List<Community>> call, Throwable t) {
                Timber.w(t);
                view.showError();
            }
        });
    }

    @Override
    public void onStart() {
        fetchCommunities();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
    @Override
    public void updateUserAfterValidation(UserInfo.RideSharing rideSharing) {
        // Only null is checked here; none of the user's fields are read.
        if (rideSharing == null) {
            return;
        }
        view.communityAction(CommunityMVP.Action.JOIN);
        // The event is posted on the default EventBus, so subscribers outside this presenter can
        // refresh the main menu.
        EventBus.getDefault().post(new MainMenuEvent());
    }
}
