/*
 * Binds the favorite_item layout: a LinearLayout root containing a CardView, an
 * AppCompatImageView, an ImageView and two TextViews. inflate inflates the tree, adds it to the
 * parent only when asked, and passes it to bind. bind resolves card_view, image_fav, menu,
 * name_fav and subtitle_text in that order. It either returns a binding holding all five or throws
 * NullPointerException naming the first id it did not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as AppCompatImageView, a narrower type than the plain ImageView used for menu. A view of
   * another class under image_fav makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageFav;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView nameFav;

  @NonNull
  public final TextView subtitleText;

  private FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageFav, @NonNull ImageView menu, @NonNull TextView nameFav,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageFav = imageFav;
    this.menu = menu;
    this.nameFav = nameFav;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added afterwards only when attachToParent is true. This
    // lets a caller supply the parent just for its layout params.
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // card_view is checked first, so a layout missing both card_view and menu reports card_view,
    // and the later lookups never run.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }

      AppCompatImageView imageFav = ViewBindings.findChildViewById(rootView, R.id.image_fav);
      if (imageFav == null) {
        id = R.id.image_fav;
        break missingId;
      }

      ImageView menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }

      TextView nameFav = ViewBindings.findChildViewById(rootView, R.id.name_fav);
      if (nameFav == null) {
        id = R.id.name_fav;
        break missingId;
      }

      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        id = R.id.subtitle_text;
        break missingId;
      }

      // The cast assumes the top element of the layout is a LinearLayout.
      return new FavoriteItemBinding((LinearLayout) rootView, cardView, imageFav, menu, nameFav,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
