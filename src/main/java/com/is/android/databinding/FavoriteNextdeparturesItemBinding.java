/*
 * Wraps the inflated favorite_nextdepartures_item tree, whose root is a CardView, and exposes five
 * required children: a container, a divider, a progress bar, a title area and a title text. Both
 * inflate overloads end in bind. bind looks the children up in a fixed order and builds the
 * instance only when all five are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoriteNextdeparturesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerNextDepartures;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RelativeLayout titleArea;

  @NonNull
  public final TextView titleFavorite;

  private FavoriteNextdeparturesItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerNextDepartures, @NonNull View divider,
      @NonNull ProgressBar spinner, @NonNull RelativeLayout titleArea,
      @NonNull TextView titleFavorite) {
    this.rootView = rootView;
    this.containerNextDepartures = containerNextDepartures;
    this.divider = divider;
    this.spinner = spinner;
    this.titleArea = titleArea;
    this.titleFavorite = titleFavorite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which missing view is reported: with both divider and spinner
      // absent, the loop breaks at divider and only that id is named.
      id = R.id.container_next_departures;
      LinearLayout containerNextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (containerNextDepartures == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Under R.id.spinner this layout expects a ProgressBar; a view of another type there fails
      // the assignment with ClassCastException rather than the missing-view error.
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.titleArea;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.titleFavorite;
      TextView titleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (titleFavorite == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root is not a CardView throws
      // ClassCastException here, after all five children were found.
      return new FavoriteNextdeparturesItemBinding((CardView) rootView, containerNextDepartures,
          divider, spinner, titleArea, titleFavorite);
    }
    // getResourceName turns the integer id into its package:type/name form; for a missing title
    // the message ends in "id/titleFavorite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
