/*
 * Holds the three buttons of the ride-sharing buttons layout, found by id under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the buttons up in a fixed order and throws
 * on the first one that is absent. The finished object keeps the root for getRoot and exposes each
 * button as a final field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RidesharingButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateRideSharingAd;

  @NonNull
  public final Button buttonGoTC;

  @NonNull
  public final Button buttonListRideSharingAd;

  private RidesharingButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateRideSharingAd, @NonNull Button buttonGoTC,
      @NonNull Button buttonListRideSharingAd) {
    this.rootView = rootView;
    this.buttonCreateRideSharingAd = buttonCreateRideSharingAd;
    this.buttonGoTC = buttonGoTC;
    this.buttonListRideSharingAd = buttonListRideSharingAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so the layout params come from parent;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ridesharing_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name that view.
    missingId: {
      id = R.id.buttonCreateRideSharingAd;
      Button buttonCreateRideSharingAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRideSharingAd == null) {
        break missingId;
      }

      id = R.id.buttonGoTC;
      Button buttonGoTC = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoTC == null) {
        break missingId;
      }

      id = R.id.buttonListRideSharingAd;
      Button buttonListRideSharingAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonListRideSharingAd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException.
      return new RidesharingButtonsLayoutBinding((LinearLayout) rootView,
          buttonCreateRideSharingAd, buttonGoTC, buttonListRideSharingAd);
    }
    // Turns the numeric id into its resource name for the message; for example, if buttonGoTC is
    // absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
