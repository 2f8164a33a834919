/*
 * Wraps the line_disruptions_nothing_item layout, a LinearLayout root with no child views bound.
 * The binding exposes only the root returned by getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionsNothingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineDisruptionsNothingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only when attachToParent asks
    // for it.
    View root = inflater.inflate(R.layout.line_disruptions_nothing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a NullPointerException, since the cast on the next step would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root and throws ClassCastException for any other view type.
    return new LineDisruptionsNothingItemBinding((LinearLayout) rootView);
  }
}
