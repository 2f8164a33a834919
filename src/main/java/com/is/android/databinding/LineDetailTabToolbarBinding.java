/*
 * Maps the line_detail_tab_toolbar layout onto typed fields. Inflate loads the layout and passes
 * its root to bind. Bind looks up the line icon view and the operator name text and wraps them
 * together with the LinearLayout root. Bind throws if either child is absent, so any instance it
 * returns holds all three views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class LineDetailTabToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  private LineDetailTabToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LineIconView lineIconView, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater with attach false lets the parent supply the root's layout
    // parameters, while this method decides whether to add it. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.line_detail_tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabToolbarBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being searched for. When a lookup breaks out, the
    // error below therefore names the first missing view, checked in field order.
    int id;
    missingId: {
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

      return new LineDetailTabToolbarBinding((LinearLayout) rootView, lineIconView, operatorName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
