/*
 * Wraps the favorite_destination_icons_layout layout, which exposes only its LinearLayout root and
 * no child views. inflate inflates the layout and passes it to bind, which needs no id lookups and
 * only checks for null and casts.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteDestinationIconsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FavoriteDestinationIconsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDestinationIconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDestinationIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_destination_icons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDestinationIconsLayoutBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-id lookups the other bindings use, so a null
    // root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new FavoriteDestinationIconsLayoutBinding((LinearLayout) rootView);
  }
}
