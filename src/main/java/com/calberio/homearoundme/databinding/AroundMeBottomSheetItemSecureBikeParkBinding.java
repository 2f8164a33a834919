/*
 * Holds the views of the secure bike park list item without any data binding, so nothing is
 * written into the views here. inflate builds the layout detached, adds it to the parent on
 * request, then calls bind. bind looks up each required child by id in a fixed order and builds
 * the holder. If a child is missing, bind throws a NullPointerException with the resource name of
 * the first missing id. The root view must itself be a MaterialCardView, which serves as both the
 * root and cardView.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemSecureBikeParkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView secureBikeStands;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private AroundMeBottomSheetItemSecureBikeParkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView distance,
      @NonNull Barrier distanceBarrier, @NonNull View divider, @NonNull Barrier dividerBarrier,
      @NonNull AppCompatImageView icon, @NonNull TextView secureBikeStands, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.secureBikeStands = secureBikeStands;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemSecureBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it by
    // hand; a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_secure_bike_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemSecureBikeParkBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error below.
    missingId: {
      // The root doubles as the card view; a root of any other type fails this cast with
      // ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is reassigned before every lookup, so after a break it holds the id that was not found.
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_barrier;
      Barrier distanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (distanceBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secureBikeStands;
      TextView secureBikeStands = ViewBindings.findChildViewById(rootView, id);
      if (secureBikeStands == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemSecureBikeParkBinding((MaterialCardView) rootView, cardView,
          distance, distanceBarrier, divider, dividerBarrier, icon, secureBikeStands, title, type);
    }
    // Example: if the type text view is absent, id is R.id.type and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
