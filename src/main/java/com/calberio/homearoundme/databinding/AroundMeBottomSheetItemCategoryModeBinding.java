/*
 * Holds direct references to the category mode item's views. inflate loads
 * around_me_bottom_sheet_item_category_mode, and bind checks that the icon and text children exist
 * before building the object. A missing child fails immediately with the view's resource name, so
 * later uses of the fields need no null checks.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemCategoryModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aroundmeModeFabContainer;

  @NonNull
  public final AppCompatImageView aroundmeModeIcon;

  @NonNull
  public final TextView aroundmeModeText;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private AroundMeBottomSheetItemCategoryModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aroundmeModeFabContainer,
      @NonNull AppCompatImageView aroundmeModeIcon, @NonNull TextView aroundmeModeText) {
    this.rootView = rootView;
    this.aroundmeModeFabContainer = aroundmeModeFabContainer;
    this.aroundmeModeIcon = aroundmeModeIcon;
    this.aroundmeModeText = aroundmeModeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false so the parent only supplies layout
   * parameters. The view is added afterwards when requested, which needs a non-null parent.
   */
  @NonNull
  public static AroundMeBottomSheetItemCategoryModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_category_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is used as the container field, so it must be a ConstraintLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static AroundMeBottomSheetItemCategoryModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing view breaks out of the labelled block,
    // and the id left in id names that view in the NullPointerException. For example, a layout
    // without the text view fails with the resource name of aroundme_mode_text.
    missingId: {
      ConstraintLayout aroundmeModeFabContainer = (ConstraintLayout) rootView;

      id = R.id.aroundme_mode_icon;
      AppCompatImageView aroundmeModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aroundmeModeIcon == null) {
        break missingId;
      }

      id = R.id.aroundme_mode_text;
      TextView aroundmeModeText = ViewBindings.findChildViewById(rootView, id);
      if (aroundmeModeText == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemCategoryModeBinding((ConstraintLayout) rootView,
          aroundmeModeFabContainer, aroundmeModeIcon, aroundmeModeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
