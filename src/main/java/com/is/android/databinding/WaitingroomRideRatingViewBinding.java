/*
 * Binds the waitingroom_ride_rating_view layout, a LinearLayout root with one RatingBarLayout
 * child under R.id.rate. inflate creates the view tree and passes it to bind. bind throws a
 * NullPointerException naming rate if that child is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;

public final class WaitingroomRideRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RatingBarLayout, so the view under R.id.rate must be of that class for the lookup to
   * return it without a cast failure.
   */
  @NonNull
  public final RatingBarLayout rate;

  private WaitingroomRideRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBarLayout rate) {
    this.rootView = rootView;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true, the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.waitingroom_ride_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, rate is the only ID the error path can ever report.
      id = R.id.rate;
      RatingBarLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WaitingroomRideRatingViewBinding((LinearLayout) rootView, rate);
    }
    // Reached only when the rate lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
