/*
 * Wraps a layout whose root view is a ComposeView. inflate builds the view unattached, adds it to
 * parent on request, and passes it to bind, which casts the root and keeps it for getRoot.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

public final class ResultItemLineLayoutComposeBinding implements ViewBinding {
  private final ComposeView rootView;

  private ResultItemLineLayoutComposeBinding(ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static ResultItemLineLayoutComposeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view separately, so bind always receives the inflated root
    // and never the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.result_item_line_layout_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultItemLineLayoutComposeBinding bind(View rootView) {
    if (rootView == null) {
      // A null root fails here, and a root that is not a ComposeView fails the cast below.
      throw new NullPointerException("rootView");
    }

    return new ResultItemLineLayoutComposeBinding((ComposeView) rootView);
  }
}
