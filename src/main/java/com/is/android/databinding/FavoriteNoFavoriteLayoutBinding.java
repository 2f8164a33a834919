/*
 * Wraps the inflated favorite_no_favorite_layout tree, rooted in a RelativeLayout, and exposes a
 * Material button, a star image, and title and description texts. Both inflate overloads lead to
 * bind. bind finds all four children in a fixed order before the private constructor runs. A
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class FavoriteNoFavoriteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonEmptyView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView noFavoritesDescription;

  @NonNull
  public final TextView noFavoritesTitle;

  private FavoriteNoFavoriteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonEmptyView, @NonNull ImageView imgStar,
      @NonNull TextView noFavoritesDescription, @NonNull TextView noFavoritesTitle) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.imgStar = imgStar;
    this.noFavoritesDescription = noFavoritesDescription;
    this.noFavoritesTitle = noFavoritesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNoFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNoFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.favorite_no_favorite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNoFavoriteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonEmptyView;
      // The button must be a MaterialButton; a plain view under this id fails the assignment with
      // ClassCastException rather than the missing-view error.
      MaterialButton buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      // The same img_star id is used by the next-departures no-favorites layout, but each binding
      // searches only its own root.
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.noFavoritesDescription;
      TextView noFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesDescription == null) {
        break missingId;
      }

      id = R.id.noFavoritesTitle;
      TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-RelativeLayout root throws ClassCastException once
      // all four children are found.
      return new FavoriteNoFavoriteLayoutBinding((RelativeLayout) rootView, buttonEmptyView, imgStar,
          noFavoritesDescription, noFavoritesTitle);
    }
    // With the description absent but the title present, id is R.id.noFavoritesDescription and the
    // message ends in "id/noFavoritesDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
