/*
 * Binds the favorite_form_activity layout, a RelativeLayout root holding ten required child views,
 * among them a Toolbar, two RelativeLayouts, a ProgressBar, a MaterialButton and a
 * FavoriteDestinationIconsLayout. inflate inflates the tree and always passes it to bind, which
 * resolves each child by id in a fixed order and stops at the first one it cannot find. A
 * successful bind yields a holder whose final public fields are the resolved views, while getRoot
 * returns the RelativeLayout root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationIconsLayout;

public final class FavoriteFormActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adresse;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final MaterialButton buttonValid;

  /**
   * The lookup for favorites_icons is typed to this custom view class, so if the layout puts a
   * different view class under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FavoriteDestinationIconsLayout favoritesIcons;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view class placed under the underline id is accepted.
   */
  @NonNull
  public final View underline;

  private FavoriteFormActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView adresse,
      @NonNull ImageView bigMarker, @NonNull MaterialButton buttonValid,
      @NonNull FavoriteDestinationIconsLayout favoritesIcons, @NonNull ImageView imageView,
      @NonNull RelativeLayout map, @NonNull RelativeLayout mapContainer,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull View underline) {
    this.rootView = rootView;
    this.adresse = adresse;
    this.bigMarker = bigMarker;
    this.buttonValid = buttonValid;
    this.favoritesIcons = favoritesIcons;
    this.imageView = imageView;
    this.map = map;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    // Otherwise parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.favorite_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFormActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so only one id is ever reported. For example, if toolbar and
    // underline are both missing, the message names toolbar and underline is never looked up.
    missingId: {
      TextView adresse = ViewBindings.findChildViewById(rootView, R.id.adresse);
      if (adresse == null) {
        id = R.id.adresse;
        break missingId;
      }

      ImageView bigMarker = ViewBindings.findChildViewById(rootView, R.id.bigMarker);
      if (bigMarker == null) {
        id = R.id.bigMarker;
        break missingId;
      }

      MaterialButton buttonValid = ViewBindings.findChildViewById(rootView, R.id.buttonValid);
      if (buttonValid == null) {
        id = R.id.buttonValid;
        break missingId;
      }

      FavoriteDestinationIconsLayout favoritesIcons = ViewBindings.findChildViewById(rootView, R.id.favorites_icons);
      if (favoritesIcons == null) {
        id = R.id.favorites_icons;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      RelativeLayout map = ViewBindings.findChildViewById(rootView, R.id.map);
      if (map == null) {
        id = R.id.map;
        break missingId;
      }

      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.mapContainer);
      if (mapContainer == null) {
        id = R.id.mapContainer;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      View underline = ViewBindings.findChildViewById(rootView, R.id.underline);
      if (underline == null) {
        id = R.id.underline;
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which matches the @NonNull contract
      // on every field.
      return new FavoriteFormActivityBinding((RelativeLayout) rootView, adresse, bigMarker,
          buttonValid, favoritesIcons, imageView, map, mapContainer, progressBar, toolbar,
          underline);
    }
    // This line is reached only through a break. getResourceName converts id to its
    // package:type/entry name, and an id unknown to the resources would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
