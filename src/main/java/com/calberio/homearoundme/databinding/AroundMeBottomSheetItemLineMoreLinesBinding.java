/*
 * Holds the views of a row with a line icon, built either by inflating the row layout or by
 * binding an existing view. bind requires a child with the lineIcon id and throws
 * NullPointerException naming that id if it is absent. The root ConstraintLayout is stored twice:
 * as the private root returned by getRoot and as the public rootView field.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemLineMoreLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  private AroundMeBottomSheetItemLineMoreLinesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView lineIcon, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.lineIcon = lineIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AroundMeBottomSheetItemLineMoreLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added by hand when attachToParent is true. parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_line_more_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineMoreLinesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lineIcon id, which the message below turns into a resource
    // name.
    missingId: {
      id = R.id.lineIcon;
      AppCompatImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      // The root is reused as the rootView field. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new AroundMeBottomSheetItemLineMoreLinesBinding((ConstraintLayout) rootView, lineIcon,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
