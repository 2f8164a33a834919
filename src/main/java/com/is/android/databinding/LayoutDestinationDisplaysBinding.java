/*
 * Wraps layout_destination_displays, whose root LinearLayout is itself exposed as
 * destinationDisplaysContainer, so both fields refer to the same view and bind needs no child
 * lookup.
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

public final class LayoutDestinationDisplaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout destinationDisplaysContainer;

  private LayoutDestinationDisplaysBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout destinationDisplaysContainer) {
    this.rootView = rootView;
    this.destinationDisplaysContainer = destinationDisplaysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_destination_displays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding bind(@NonNull View rootView) {
    // Needed because nothing below would fail on null: casting null succeeds, so a null root would
    // otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout destinationDisplaysContainer = (LinearLayout) rootView;

    return new LayoutDestinationDisplaysBinding((LinearLayout) rootView,
        destinationDisplaysContainer);
  }
}
