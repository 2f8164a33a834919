/*
 * Gives typed access to the user_public_profile_activity layout: its app bar, toolbar, content
 * area, header, a view with id progressBar, and the preference, rating and vehicle views. bind
 * resolves the eight children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Only when all eight are present does it build the binding around the
 * CoordinatorLayout root. The inflate overloads pass a freshly inflated root into bind, so both
 * paths share the same checks.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesView;
import com.is.android.views.user.profile.UserRatingView;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserPublicProfileActivityBinding implements ViewBinding {
  /**
   * The root is stored as a CoordinatorLayout because bind casts to that type. A layout with a
   * different root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final UserPreferencesView infoPrefUser;

  /**
   * Declared as a LinearLayout, so callers can use it only through LinearLayout and View methods.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userHeader;

  @NonNull
  public final UserRatingView userRatingView;

  @NonNull
  public final UserVehicleView vehicleView;

  private UserPublicProfileActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout content,
      @NonNull UserPreferencesView infoPrefUser, @NonNull LinearLayout progressBar,
      @NonNull Toolbar toolbar, @NonNull LinearLayout userHeader,
      @NonNull UserRatingView userRatingView, @NonNull UserVehicleView vehicleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.infoPrefUser = infoPrefUser;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userRatingView = userRatingView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value while
    // still taking LayoutParams from a non-null parent. The explicit addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.user_public_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPublicProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoPrefUser;
      // The result is cast unchecked to UserPreferencesView. If the view with this id is of
      // another class, the failure is a ClassCastException here rather than the missing-view
      // exception.
      UserPreferencesView infoPrefUser = ViewBindings.findChildViewById(rootView, id);
      if (infoPrefUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field userHeader comes from the snake_case id user_header, and userRatingView likewise
      // from user_rating_view.
      id = R.id.user_header;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_rating_view;
      UserRatingView userRatingView = ViewBindings.findChildViewById(rootView, id);
      if (userRatingView == null) {
        break missingId;
      }

      id = R.id.vehicleView;
      UserVehicleView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, so every public field is
      // set.
      return new UserPublicProfileActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          content, infoPrefUser, progressBar, toolbar, userHeader, userRatingView, vehicleView);
    }
    // id still holds the failed lookup's id. For example, when only toolbar is missing, the
    // message ends with the resource name for id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
