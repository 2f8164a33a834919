/*
 * Gives typed access to modes_lines_flow_layout_text_view, a layout whose root is a single
 * TextView. bind checks for a null root and then wraps the view itself; no child lookups are made.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ModesLinesFlowLayoutTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tripResultsPathDistanceText;

  private ModesLinesFlowLayoutTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tripResultsPathDistanceText) {
    this.rootView = rootView;
    this.tripResultsPathDistanceText = tripResultsPathDistanceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modes_lines_flow_layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a NullPointerException carrying the message
    // "rootView" instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only field is the root itself, so tripResultsPathDistanceText and getRoot return the
    // same TextView; a root that is not a TextView throws ClassCastException.
    TextView tripResultsPathDistanceText = (TextView) rootView;
    return new ModesLinesFlowLayoutTextViewBinding((TextView) rootView,
        tripResultsPathDistanceText);
  }
}
