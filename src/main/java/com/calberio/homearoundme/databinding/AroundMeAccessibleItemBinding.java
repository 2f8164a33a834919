/*
 * Gives typed access to the divider, the nested departures list and the stop-area name inside one
 * around_me_accessible_item row. inflate creates the row detached, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind checks the three ids in the order
 * divider, nextDeparturesList, stopAreaName and stops at the first one it cannot find. The
 * resulting binding keeps these views in final fields for the caller to fill.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeAccessibleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView stopAreaName;

  private AroundMeAccessibleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView nextDeparturesList, @NonNull TextView stopAreaName) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextDeparturesList = nextDeparturesList;
    this.stopAreaName = stopAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row itself as the returned view. parent here
    // only provides the layout params used to measure the row.
    View root = inflater.inflate(R.layout.around_me_accessible_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error below.
    int id;
    // Each null lookup jumps past the constructor call to the error path. A row therefore yields
    // either a complete binding or an exception, never a partial one.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.stopAreaName;
      TextView stopAreaName = ViewBindings.findChildViewById(rootView, id);
      if (stopAreaName == null) {
        break missingId;
      }

      // The root is cast straight to ConstraintLayout. Any other top element in the item layout
      // fails here rather than in the lookups above.
      return new AroundMeAccessibleItemBinding((ConstraintLayout) rootView, divider,
          nextDeparturesList, stopAreaName);
    }
    // The exception names the view by resource name rather than by raw integer. For example, a row
    // without a divider reports the divider id's full package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
