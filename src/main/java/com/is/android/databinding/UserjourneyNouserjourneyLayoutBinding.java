/*
 * Binds the userjourney_nouserjourney_layout layout, exposing a button, a star image, a summary
 * text and the root a second time as noUserjourneys. Each inflate overload leads to bind. bind
 * looks up three children by id and throws on the first that is absent. noUserjourneys is taken
 * from the root by a cast, with no lookup.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneyNouserjourneyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonEmptyView;

  @NonNull
  public final ImageView imgStar;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  /**
   * Private; bind passes the root twice, once as rootView and once as noUserjourneys.
   */
  private UserjourneyNouserjourneyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonEmptyView, @NonNull ImageView imgStar,
      @NonNull RelativeLayout noUserjourneys, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.imgStar = imgStar;
    this.noUserjourneys = noUserjourneys;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.userjourney_nouserjourney_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so the exception path knows which id failed.
      id = R.id.buttonEmptyView;
      Button buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.img_star;
      // The image must be an ImageView or the assignment throws ClassCastException.
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The root layout itself is the "no user journeys" container.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      // The root step above cannot break, so only these three ids can ever appear in the error
      // message.
      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for both this cast and the earlier one.
      return new UserjourneyNouserjourneyLayoutBinding((RelativeLayout) rootView, buttonEmptyView,
          imgStar, noUserjourneys, summaryText);
    }
    // Only the first missing view is named; with buttonEmptyView and summaryText both absent,
    // buttonEmptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
