/*
 * Wraps a settings divider layout whose root is a single TextView with no children. bind only
 * checks for null and casts, so there is no id lookup and no missing-view case.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BottomSheetSettingsItemDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the TextView itself; it is added to the parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemDividerBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure, reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new BottomSheetSettingsItemDividerBinding((TextView) rootView);
  }
}
