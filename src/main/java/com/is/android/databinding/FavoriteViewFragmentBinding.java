/*
 * Wraps the inflated favorite_view_fragment tree, rooted in a ConstraintLayout. It exposes an add
 * button, a RecyclerView, an app placeholder layout and a linear progress indicator. Either
 * inflate overload produces the tree and passes it to bind. bind locates all four children in
 * order and calls the private constructor only when each exists. The first missing child is named
 * in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.is.android.R;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;

public final class FavoriteViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFavoriteDestination;

  @NonNull
  public final RecyclerView containerFavorite;

  @NonNull
  public final FavoriteDestinationPlaceHolderLayout favoritePlaceHolder;

  @NonNull
  public final LinearProgressIndicator loaderIndicator;

  private FavoriteViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFavoriteDestination,
      @NonNull RecyclerView containerFavorite,
      @NonNull FavoriteDestinationPlaceHolderLayout favoritePlaceHolder,
      @NonNull LinearProgressIndicator loaderIndicator) {
    this.rootView = rootView;
    this.addFavoriteDestination = addFavoriteDestination;
    this.containerFavorite = containerFavorite;
    this.favoritePlaceHolder = favoritePlaceHolder;
    this.loaderIndicator = loaderIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up first, so its absence is reported before any other child is checked.
      id = R.id.add_favorite_destination;
      MaterialButton addFavoriteDestination = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteDestination == null) {
        break missingId;
      }

      id = R.id.container_favorite;
      RecyclerView containerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = R.id.favoritePlaceHolder;
      // FavoriteDestinationPlaceHolderLayout is an app view type; a view of any other class under
      // this id throws ClassCastException instead of the missing-view error.
      FavoriteDestinationPlaceHolderLayout favoritePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceHolder == null) {
        break missingId;
      }

      id = R.id.loaderIndicator;
      LinearProgressIndicator loaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loaderIndicator == null) {
        break missingId;
      }

      // The root is cast rather than found; a root that is not a ConstraintLayout fails here after
      // all four children were located.
      return new FavoriteViewFragmentBinding((ConstraintLayout) rootView, addFavoriteDestination,
          containerFavorite, favoritePlaceHolder, loaderIndicator);
    }
    // With only loaderIndicator absent, id holds R.id.loaderIndicator and the message ends in
    // "id/loaderIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
