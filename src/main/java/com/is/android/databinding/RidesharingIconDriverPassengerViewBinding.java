/*
 * Holds a typed reference to the single ImageView in the ridesharing_icon_driver_passenger_view
 * layout, whose root is a LinearLayout. inflate inflates that layout and optionally attaches it,
 * then bind looks up the icon child and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RidesharingIconDriverPassengerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private RidesharingIconDriverPassengerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added manually, so inflate returns the layout root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ridesharing_icon_driver_passenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set, which the code after
    // the block uses for its message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new RidesharingIconDriverPassengerViewBinding((LinearLayout) rootView, icon);
    }
    // getResourceName turns the missing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
