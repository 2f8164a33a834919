/*
 * Wraps the line_disruptions_disruption_item layout, whose root is itself a LineDisruptionLayout,
 * so there are no children to look up. The binding only exposes that root through getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class LineDisruptionsDisruptionItemBinding implements ViewBinding {
  @NonNull
  private final LineDisruptionLayout rootView;

  private LineDisruptionsDisruptionItemBinding(@NonNull LineDisruptionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LineDisruptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.line_disruptions_disruption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding bind(@NonNull View rootView) {
    // Casting null to LineDisruptionLayout would succeed in Java, so this check is what stops a
    // binding with a null root. It throws a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a LineDisruptionLayout, this throws ClassCastException.
    return new LineDisruptionsDisruptionItemBinding((LineDisruptionLayout) rootView);
  }
}
