/*
 * Wraps a layout whose root is itself a MaterialButton, so the binding exposes only that button
 * through getRoot. inflate creates the view, optionally attaches it and hands it to bind. bind
 * throws if the view is null or not a MaterialButton.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.core.R;

public final class DetailSecondaryButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private DetailSecondaryButtonLayoutBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSecondaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches by hand afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_secondary_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSecondaryButtonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new DetailSecondaryButtonLayoutBinding((MaterialButton) rootView);
  }
}
