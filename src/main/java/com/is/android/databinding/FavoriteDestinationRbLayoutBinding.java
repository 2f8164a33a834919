/*
 * Binds the favorite_destination_rb_layout layout: its LinearLayout root plus an ImageView and a
 * nested LinearLayout found by id. inflate inflates the tree and delegates to bind. bind checks
 * icon_view first and then rootView, returning a binding on success and otherwise throwing
 * NullPointerException that names the first id it could not find.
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

public final class FavoriteDestinationRbLayoutBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which holds a child view whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rootView;

  private FavoriteDestinationRbLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView iconView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.iconView = iconView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FavoriteDestinationRbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDestinationRbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_destination_rb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDestinationRbLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
      if (iconView == null) {
        id = R.id.icon_view;
        break missingId;
      }

      // Named innerRootView so it does not shadow the rootView parameter, which is still needed
      // for the cast below and for building the error message.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (innerRootView == null) {
        id = R.id.rootView;
        break missingId;
      }

      return new FavoriteDestinationRbLayoutBinding((LinearLayout) rootView, iconView,
          innerRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
