/*
 * Binds layout_internal_offline_banner_view. bind finds five children, the buttons layout,
 * favorite journey, icon, plan and text, by id in that order, and exposes the root LinearLayout
 * twice, as rootView and as rootLayout. inflate creates the view detached and attaches it itself
 * when asked, so bind always receives the layout root. A missing child ends the lookup at once,
 * and the NullPointerException names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LayoutInternalOfflineBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offlineButtonsLayout;

  @NonNull
  public final LinearLayout offlineFavoriteJourney;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final LinearLayout offlinePlan;

  @NonNull
  public final TextView offlineText;

  /**
   * The same object as getRoot(); it is cast from the root, not looked up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutInternalOfflineBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout offlineButtonsLayout, @NonNull LinearLayout offlineFavoriteJourney,
      @NonNull ImageView offlineIcon, @NonNull LinearLayout offlinePlan,
      @NonNull TextView offlineText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.offlineButtonsLayout = offlineButtonsLayout;
    this.offlineFavoriteJourney = offlineFavoriteJourney;
    this.offlineIcon = offlineIcon;
    this.offlinePlan = offlinePlan;
    this.offlineText = offlineText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root is the layout itself; with true, inflate would return parent.
    View root = inflater.inflate(R.layout.layout_internal_offline_banner_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if offline_icon and offline_text are both absent, id still holds
    // offline_icon on exit, so only that one is named.
    missingId: {
      id = R.id.offline_buttons_layout;
      LinearLayout offlineButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineButtonsLayout == null) {
        break missingId;
      }

      id = R.id.offline_favorite_journey;
      LinearLayout offlineFavoriteJourney = ViewBindings.findChildViewById(rootView, id);
      if (offlineFavoriteJourney == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_plan;
      LinearLayout offlinePlan = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlan == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      // Not looked up, so it never raises the missing-id error; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutInternalOfflineBannerViewBinding((LinearLayout) rootView,
          offlineButtonsLayout, offlineFavoriteJourney, offlineIcon, offlinePlan, offlineText,
          rootLayout);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
