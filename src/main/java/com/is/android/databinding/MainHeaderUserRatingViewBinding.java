/*
 * Gives typed access to a user header layout inside a ConstraintLayout root: a photo, a rating bar
 * with its container, several text views and a points container. inflate loads
 * R.layout.main_header_user_rating_view and delegates to bind, which looks up nine required
 * children by ID. The first one absent ends the bind with a NullPointerException that names its
 * resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;

public final class MainHeaderUserRatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final AppCompatTextView userCommunities;

  @NonNull
  public final TextView userNbRating;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  /**
   * A project view class; bind's generic lookup returns it typed as RatingBarLayout, so a
   * different view under user_ratingbar fails with ClassCastException at that assignment.
   */
  @NonNull
  public final RatingBarLayout userRatingbar;

  @NonNull
  public final TextView walletPrice;

  private MainHeaderUserRatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRatingbar, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull AppCompatTextView userCommunities,
      @NonNull TextView userNbRating, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull RatingBarLayout userRatingbar, @NonNull TextView walletPrice) {
    this.rootView = rootView;
    this.llRatingbar = llRatingbar;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.userCommunities = userCommunities;
    this.userNbRating = userNbRating;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRatingbar = userRatingbar;
    this.walletPrice = walletPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.main_header_user_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing ID, so the exception names the
    // first absent view in the order below.
    missingId: {
      id = R.id.ll_ratingbar;
      LinearLayout llRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (llRatingbar == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.user_communities;
      // Typed as AppCompatTextView, unlike the other text fields, so callers reach its AppCompat
      // methods without a cast.
      AppCompatTextView userCommunities = ViewBindings.findChildViewById(rootView, id);
      if (userCommunities == null) {
        break missingId;
      }

      id = R.id.user_nb_rating;
      TextView userNbRating = ViewBindings.findChildViewById(rootView, id);
      if (userNbRating == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_ratingbar;
      RatingBarLayout userRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingbar == null) {
        break missingId;
      }

      id = R.id.walletPrice;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      // Casting the root here means bind accepts only a ConstraintLayout root; any other root
      // throws ClassCastException, and only after all nine lookups have succeeded.
      return new MainHeaderUserRatingViewBinding((ConstraintLayout) rootView, llRatingbar, points,
          pointsContainer, userCommunities, userNbRating, userNom, userPhoto, userRatingbar,
          walletPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
