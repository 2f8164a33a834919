/*
 * Binds a row whose whole layout is a single FlowLayout, so the binding's only view field is the
 * root itself. The inflate overloads pass the new view to bind, which does no child lookups and
 * only checks and casts the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DisruptionsStatesLinesFlowItemBinding implements ViewBinding {

  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout linesFlowLayout;

  /**
   * Called with the same object for both arguments.
   */
  private DisruptionsStatesLinesFlowItemBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout linesFlowLayout) {
    this.rootView = rootView;
    this.linesFlowLayout = linesFlowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind gets the FlowLayout itself, not the parent.
    View root = inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, so a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linesFlowLayout and the root are one object; a root that is not a FlowLayout throws
    // ClassCastException.
    FlowLayout linesFlowLayout = (FlowLayout) rootView;
    return new DisruptionsStatesLinesFlowItemBinding((FlowLayout) rootView, linesFlowLayout);
  }
}
