/*
 * Binds the favorite_line_disruption_layout layout, exposing its LinearLayout root and an
 * ImageView with id favorite_disruption_button. inflate inflates the tree and hands it to bind,
 * which performs the single id lookup. If the view is absent, bind throws NullPointerException
 * naming the id.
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

public final class FavoriteLineDisruptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteDisruptionButton;

  private FavoriteLineDisruptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteDisruptionButton) {
    this.rootView = rootView;
    this.favoriteDisruptionButton = favoriteDisruptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_line_disruption_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The search covers the root's children, so the root itself never matches this id.
      ImageView favoriteDisruptionButton = ViewBindings.findChildViewById(rootView, R.id.favorite_disruption_button);
      if (favoriteDisruptionButton == null) {
        id = R.id.favorite_disruption_button;
        break missingId;
      }

      // Casting the root assumes the top element of the layout is a LinearLayout. Otherwise a
      // ClassCastException escapes instead of the missing-id error.
      return new FavoriteLineDisruptionLayoutBinding((LinearLayout) rootView,
          favoriteDisruptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
