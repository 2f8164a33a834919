/*
 * Binds the toolbar line-stop layout: a RelativeLayout root with four required children, a
 * LinearLayout, a LineIconView and two TextViews, all found by ID. inflate inflates without
 * attaching, adds the view to the parent only on request and calls bind. bind checks the IDs one
 * after another and throws on the first one absent, so every public field of a returned instance
 * is set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class ToolbarLineStopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView stopName;

  private ToolbarLineStopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout line, @NonNull LineIconView lineIconView,
      @NonNull TextView operatorName, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_line_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, the error path after the block always reports
    // the most recent ID, which is the first one that failed.
    missingId: {
      // Unlike the line-mode toolbar binding, line here is a child found by ID under the root, so
      // the root and line are different views and each must exist.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // The cast of the root is unchecked; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ToolbarLineStopLayoutBinding((RelativeLayout) rootView, line, lineIconView,
          operatorName, stopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
