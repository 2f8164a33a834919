/*
 * Wraps the inflated favorite_next_departures_no_favorites_stif_layout tree and gives typed access
 * to an image, a description text and the ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which checks each required child before the private constructor runs. A
 * missing child ends in a NullPointerException that names its resource.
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

public final class FavoriteNextDeparturesNoFavoritesStifLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout noUserjourneys;

  @NonNull
  public final TextView textDescription;

  private FavoriteNextDeparturesNoFavoritesStifLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout noUserjourneys,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.image = image;
    this.noUserjourneys = noUserjourneys;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params without attaching; addView attaches
    // afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_stif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast before text_description is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException ahead of any missing-view error. noUserjourneys
      // and rootView end up as the same object.
      ConstraintLayout noUserjourneys = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new FavoriteNextDeparturesNoFavoritesStifLayoutBinding((ConstraintLayout) rootView,
          image, noUserjourneys, textDescription);
    }
    // id holds whichever lookup broke out; if only text_description is absent, the message ends in
    // "id/text_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
