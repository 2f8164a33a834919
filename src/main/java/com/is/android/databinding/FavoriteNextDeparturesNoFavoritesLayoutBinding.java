/*
 * Wraps the inflated favorite_next_departures_no_favorites_layout tree and gives typed access to
 * its star image, title text and ConstraintLayout root. Both inflate overloads create the tree and
 * pass it to bind. bind finds every required child and only then calls the private constructor, so
 * no instance is ever built with a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoriteNextDeparturesNoFavoritesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView noFavoritesTitle;

  /**
   * Holds the same object as rootView, because bind passes the root cast to ConstraintLayout for
   * both arguments; anything done through this field acts on the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout noUserjourneys;

  private FavoriteNextDeparturesNoFavoritesLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imgStar,
      @NonNull TextView noFavoritesTitle, @NonNull ConstraintLayout noUserjourneys) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.noFavoritesTitle = noFavoritesTitle;
    this.noUserjourneys = noUserjourneys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true addView does it afterwards, so
    // parent must then be non-null or the call throws.
    View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.noFavoritesTitle;
      TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTitle == null) {
        break missingId;
      }

      ConstraintLayout noUserjourneys = (ConstraintLayout) rootView;

      return new FavoriteNextDeparturesNoFavoritesLayoutBinding((ConstraintLayout) rootView,
          imgStar, noFavoritesTitle, noUserjourneys);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, when the
    // title is absent the message ends in "id/noFavoritesTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
