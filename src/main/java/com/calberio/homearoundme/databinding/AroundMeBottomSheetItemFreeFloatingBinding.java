/*
 * Holds typed references to the views of the free-floating vehicle row and builds them from a
 * newly inflated or an existing view tree. inflate loads the layout detached, optionally adds it
 * to the parent, then calls bind. bind looks up each required child by id in a fixed order and
 * throws at the first one that is absent. The root card is stored both as rootView and as
 * cardView. Nothing here fills in text or images; callers write through the public fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemFreeFloatingBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView autonomy;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group batteryGroup;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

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
  public final TextView title;

  /**
   * Private: instances come only from bind, after it has confirmed every view is present.
   */
  private AroundMeBottomSheetItemFreeFloatingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView autonomy, @NonNull Group batteryGroup,
      @NonNull AppCompatImageView batteryIcon, @NonNull MaterialCardView cardView,
      @NonNull TextView description, @NonNull TextView distance,
      @NonNull Barrier distanceBarrier, @NonNull View divider, @NonNull Barrier dividerBarrier,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.autonomy = autonomy;
    this.batteryGroup = batteryGroup;
    this.batteryIcon = batteryIcon;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemFreeFloatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added afterwards, so the parent supplies layout
    // parameters while bind runs on the row itself. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_free_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemFreeFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id naming the
    // first missing view, which the error message below uses.
    missingId: {
      id = R.id.autonomy;
      TextView autonomy = ViewBindings.findChildViewById(rootView, id);
      if (autonomy == null) {
        break missingId;
      }

      id = R.id.batteryGroup;
      Group batteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (batteryGroup == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      // The root is the card itself. The cast throws ClassCastException if the layout root is some
      // other type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new AroundMeBottomSheetItemFreeFloatingBinding((MaterialCardView) rootView, autonomy,
          batteryGroup, batteryIcon, cardView, description, distance, distanceBarrier, divider,
          dividerBarrier, icon, title);
    }
    // getResourceName turns the numeric id into its package:type/name form. For a missing autonomy
    // view, the name ends in id/autonomy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
