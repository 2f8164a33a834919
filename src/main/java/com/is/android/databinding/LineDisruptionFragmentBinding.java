/*
 * Binds the line_disruption_fragment layout, a ScrollView root holding one LineDisruptionLayout.
 * Inflate hands the inflated root to bind, which finds that single child or throws with the name
 * of the missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class LineDisruptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  private LineDisruptionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the caller's attachToParent flag alone controls
    // whether it joins parent.
    View root = inflater.inflate(R.layout.line_disruption_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so id can hold nothing but this value when the throw
      // below is reached.
      id = R.id.line_disruption_view;
      LineDisruptionLayout lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if the root handed to bind is a
      // different view type.
      return new LineDisruptionFragmentBinding((ScrollView) rootView, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
