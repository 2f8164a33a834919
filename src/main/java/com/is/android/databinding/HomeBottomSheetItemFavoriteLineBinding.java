/*
 * Wraps the favourite-line row layout with plain view binding, with no variables and no rebinding.
 * The layout's root ConstraintLayout serves both as the root and as itemContainer. An included
 * layout with ID line_disruption_view is wrapped in its own
 * DisruptionsStatesFavLineDisruptionsItemBinding. Both inflate forms end in bind, which fails fast
 * if that child is missing.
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

public final class HomeBottomSheetItemFavoriteLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView) {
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
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root is returned and bound. The root is added
    // to the parent manually afterwards. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, and the cast fails if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_disruption_view;
      View lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }
      // The included layout's root gets its own binding, which exposes its inner views.
      DisruptionsStatesFavLineDisruptionsItemBinding binding_lineDisruptionView = DisruptionsStatesFavLineDisruptionsItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteLineBinding((ConstraintLayout) rootView, itemContainer,
          binding_lineDisruptionView);
    }
    // Reached only through the labeled break when the child is absent. The message names the
    // missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
