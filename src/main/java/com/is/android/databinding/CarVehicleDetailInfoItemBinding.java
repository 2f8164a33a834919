/*
 * Binds one vehicle detail information row, rooted at a ConstraintLayout, with a title, a
 * description, a divider and the guideline and barrier that position them. bind looks up five IDs
 * in order. The root field is not looked up: it is the passed view itself, cast, so root and
 * getRoot return the same object. The first absent ID is reported by name in a
 * NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CarVehicleDetailInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so a view of any class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Barrier infoBarrier;

  /**
   * Always the same object as rootView and getRoot, never a separate lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private CarVehicleDetailInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView description, @NonNull View divider,
      @NonNull Barrier infoBarrier, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.description = description;
    this.divider = divider;
    this.infoBarrier = infoBarrier;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView runs on it after inflation.
    View root = inflater.inflate(R.layout.car_vehicle_detail_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      // Guideline and Barrier are ConstraintLayout helper views, but they must still exist under
      // the root with these IDs or bind throws.
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      // No null check is needed, since this is the argument itself. The cast runs before the title
      // lookup, so a root of the wrong type throws ClassCastException even if title is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object fills both rootView and root.
      return new CarVehicleDetailInfoItemBinding((ConstraintLayout) rootView, centerGuideline,
          description, divider, infoBarrier, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
