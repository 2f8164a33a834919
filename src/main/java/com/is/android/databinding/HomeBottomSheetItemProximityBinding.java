/*
 * View binding for the proximity bottom-sheet row, which carries no data and only holds view
 * references. bind casts the inflated root to ConstraintLayout, which serves as both rootView and
 * itemContainer. It also wraps the child with id line_disruption_view in a nested
 * AroundmeV3ItemStopBinding. Both inflate overloads finish through bind, so a missing required
 * child surfaces as a NullPointerException naming that view's resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class HomeBottomSheetItemProximityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AroundmeV3ItemStopBinding lineDisruptionView;

  private HomeBottomSheetItemProximityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull AroundmeV3ItemStopBinding lineDisruptionView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent only supplies layout parameters.
    // It is then added by hand. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_proximity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the throw below, and id still holds the id that
    // was not found.
    missingId: {
      // The root itself is the item container, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_disruption_view;
      View lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for views missing inside the stop
      // layout.
      AroundmeV3ItemStopBinding binding_lineDisruptionView = AroundmeV3ItemStopBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemProximityBinding((ConstraintLayout) rootView, itemContainer,
          binding_lineDisruptionView);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
