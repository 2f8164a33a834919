/*
 * Wraps the favourite-schedule row layout with plain view binding and no data variables. The root
 * ConstraintLayout is returned by getRoot and is also exposed as itemContainer. The child with ID
 * line_disruption_view is an included departures layout, wrapped in
 * FavoritesNextDeparturesV2GenericItemBinding. Every inflate path goes through bind, which throws
 * if that child cannot be found.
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

public final class HomeBottomSheetItemFavoriteScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView) {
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
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so it comes back as the row root. It is added to
    // the parent only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same object as rootView. The cast requires the layout root to be a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_disruption_view;
      // Searches the root's children for the included departures layout.
      View lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }
      // The included layout gets its own binding for its inner views.
      FavoritesNextDeparturesV2GenericItemBinding binding_lineDisruptionView = FavoritesNextDeparturesV2GenericItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteScheduleBinding((ConstraintLayout) rootView,
          itemContainer, binding_lineDisruptionView);
    }
    // Runs only when the lookup fails. The missing resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
