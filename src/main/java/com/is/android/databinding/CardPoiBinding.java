/*
 * Wraps the card_poi layout. bind casts the root to CardView, requires an ImageView with id
 * image_poi and a TextView with id name_poi under it, and keeps them as fields. inflate creates
 * the tree detached and then calls bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CardPoiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView; both are the root CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView namePoi;

  private CardPoiBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imagePoi, @NonNull TextView namePoi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imagePoi = imagePoi;
    this.namePoi = namePoi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_poi, parent, false);
    // The view is added to the parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPoiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before either child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.image_poi;
      ImageView imagePoi = ViewBindings.findChildViewById(rootView, id);
      if (imagePoi == null) {
        break missingId;
      }

      id = R.id.name_poi;
      TextView namePoi = ViewBindings.findChildViewById(rootView, id);
      if (namePoi == null) {
        break missingId;
      }

      return new CardPoiBinding((CardView) rootView, cardView, imagePoi, namePoi);
    }
    // id holds the id tried last. For example, it is R.id.name_poi when the image was found but
    // the name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
