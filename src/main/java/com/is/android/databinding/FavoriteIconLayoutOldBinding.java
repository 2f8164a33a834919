/*
 * Binds the favorite_icon_layout_old layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout and a TextView. inflate inflates and delegates to bind. bind resolves icon,
 * rootView and title by id in that order and throws NullPointerException naming the first missing
 * one.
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

public final class FavoriteIconLayoutOldBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the public rootView field, which is the child view
   * whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private FavoriteIconLayoutOldBinding(@NonNull LinearLayout rootView_, @NonNull ImageView icon,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_icon_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      // Kept as innerRootView so the rootView parameter stays available for the root cast and the
      // error message.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (innerRootView == null) {
        id = R.id.rootView;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new FavoriteIconLayoutOldBinding((LinearLayout) rootView, icon,
          innerRootView, title);
    }
    // Only reached after a break. For example, if icon is present but the rootView child is
    // missing, id holds R.id.rootView and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
