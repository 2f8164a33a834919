/*
 * Header view for a user: a circular photo, the displayed name, an optional community name and
 * loyalty points, inflated from one layout. setUser fills everything and may start a community
 * request whose callback updates the view later. setLightUser is a lighter variant with no
 * community or points handling. setOnlyUserAlias and enableDisplayPoint refine what setUser left
 * on screen, so they only take effect if called after it.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;
import com.is.android.tools.StringTools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ComposeStringHelpers;

@Deprecated
public class UserRatingView extends RelativeLayout {

    public UserRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserRatingView(Context context) {
        super(context);
        init(context);
    }

    public UserRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.user_rating_view, this);
    }

    /**
     * INVISIBLE rather than GONE keeps the points area's space, so the layout does not shift when
     * points are hidden.
     */
    public void enableDisplayPoint(boolean isEnable){
        int visibility = isEnable ? View.VISIBLE : View.INVISIBLE;
        findViewById(R.id.pointsContainer).setVisibility(visibility);
    }

    /**
     * Without a URL, the default user drawable is loaded through the same circle crop, so both
     * branches look alike; with a URL, that drawable serves as the error fallback. Memory and disk
     * caching are off, so a changed photo at the same URL is fetched again.
     */
    public void setLightUser(User user) {
        ImageView photoUser = (ImageView) findViewById(R.id.user_photo);

        if (StringTools.isNotEmpty(user.getImageUrl())) {
            ImageRequest request = new ImageRequest.Builder(getContext())
                    .target(photoUser)
                    .data(user.getImageUrl())
                    .error(R.drawable.ic_user_image)
                    .transformations(new CircleCropTransformation())
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build();

            ComposeStringHelpers.enqueueImage(request, request);
        } else {
            ImageRequest request = new ImageRequest.Builder(getContext())
                    .target(photoUser)
                    .data(R.drawable.ic_user_image)
                    .transformations(new CircleCropTransformation())
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build();

            ComposeStringHelpers.enqueueImage(request, request);
        }

        TextView nomView = (TextView) findViewById(R.id.user_nom);
        nomView.setText(user.getAlias());

        TextView note = (TextView) findViewById(R.id.user_nb_rating);
        RatingBarLayout bar = (RatingBarLayout) findViewById(R.id.user_ratingbar);

        // The light variant never shows a rating count or bar.
        note.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
    }

    /**
     * The alias wins. Otherwise the result is the first name plus the last name's initial; for
     * example, first name Anna and last name Smith give "Anna S.". With neither, the name view
     * keeps its current text.
     */
    public void setOnlyUserAlias(User user) {
        if (StringTools.isNotEmpty(user.getAlias())) {
            ((TextView) findViewById(R.id.user_nom)).setText(user.getAlias());
        } else if (StringTools.isNotEmpty(user.getFirstname()) && StringTools.isNotEmpty(user.getLastname())) {
            String userFormatName = user.getFirstname() + " " + user.getLastname().charAt(0) + ".";
            ((TextView) findViewById(R.id.user_nom)).setText(userFormatName);
        }
    }

    public void setUser(User user) {
        ImageView photoUser = (ImageView) findViewById(R.id.user_photo);

        if (StringTools.isNotEmpty(user.getImageUrl())) {

            ImageRequest request = new ImageRequest.Builder(getContext())
                    .data(user.getImageUrl())
                    .error(R.drawable.ic_user_image)
                    .target(photoUser)
                    .transformations(new CircleCropTransformation())
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build();

            ComposeStringHelpers.enqueueImage(request, request);
        } else {
            // A missing photo URL hides the image instead of showing a placeholder, unlike
            // setLightUser.
            findViewById(R.id.user_photo).setVisibility(View.INVISIBLE);
        }

        // The whole view becomes visible only when a name can be shown: the full name when both
        // parts exist, otherwise the alias. With neither, its visibility is left as it was.
        if (StringTools.isNotEmpty(user.getFirstname()) && StringTools.isNotEmpty(user.getLastname())) {
            ((TextView) findViewById(R.id.user_nom)).setText(user.getName());
            setVisibility(View.VISIBLE);
        } else if (StringTools.isNotEmpty(user.getAlias())) {
            ((TextView) findViewById(R.id.user_nom)).setText(user.getAlias());
            setVisibility(View.VISIBLE);
        }

        RatingBarLayout ratingBarLayout = (RatingBarLayout) findViewById(R.id.user_ratingbar);
        user.getRatingUser();
        // the rating bar is always hidden
        findViewById(R.id.user_ratingbar).setVisibility(View.GONE);


        // The community name arrives asynchronously and is shown only for a successful response
        // with a body. Failures are only logged, so the community view keeps its earlier
        // visibility.
        if (user.hasCommunity()) {
            Call<Community> call = Contents.get().getUserService().getCommunity(user.getCommunityId());
            call.enqueue(new Callback<Community>() {
                @Override
                public void onResponse(Call<Community> call, Response<Community> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            findViewById(R.id.user_communities).setVisibility(View.VISIBLE);
                            TextView textview = findViewById(R.id.user_communities);
                            textview.setText(response.body().getName());
                        }
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<Community> call, Throwable t) {
                    Timber.w(t);
                }
            });
        } else {
            findViewById(R.id.user_communities).setVisibility(View.GONE);
        }

        View pointsContainerView = findViewById(R.id.pointsContainer);

        // Points are shown when the network has the ENABLE_LOYALTY_POINTS option. The number comes
        // from the user manager's loyalty points, not from the user passed in.
        if (Contents.get().getNetwork().hasOption("ENABLE_LOYALTY_POINTS")) {
            ((TextView) findViewById(R.id.points)).setText(Integer.toString(Contents.get().getUserManager().getLoyaltyPoints()));
            pointsContainerView.setVisibility(View.VISIBLE);
        } else {
            pointsContainerView.setVisibility(View.INVISIBLE);
        }

    }

    public void setUserTextColor(@ColorInt int textColor) {
        TextView tv = (TextView) findViewById(R.id.user_nom);
        tv.setTextColor(textColor);
    }
}
