/*
 * Wraps a layout whose root is itself a LineDisruptionLayout, exposing that root through both
 * getRoot and lineDisruptionLayout. The inflate overloads inflate general_disruptions_layout and
 * pass the result to bind. bind does no child lookups.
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

public final class GeneralDisruptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LineDisruptionLayout rootView;

  @NonNull
  public final LineDisruptionLayout lineDisruptionLayout;

  private GeneralDisruptionsLayoutBinding(@NonNull LineDisruptionLayout rootView,
      @NonNull LineDisruptionLayout lineDisruptionLayout) {
    this.rootView = rootView;
    this.lineDisruptionLayout = lineDisruptionLayout;
  }

  @Override
  @NonNull
  public LineDisruptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so addView below is the only attach path;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.general_disruptions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root an exception labelled "rootView" instead of failing at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout itself, so both fields end up referring to the same object. A root of
    // any other type throws ClassCastException here.
    LineDisruptionLayout lineDisruptionLayout = (LineDisruptionLayout) rootView;

    return new GeneralDisruptionsLayoutBinding((LineDisruptionLayout) rootView,
        lineDisruptionLayout);
  }
}
