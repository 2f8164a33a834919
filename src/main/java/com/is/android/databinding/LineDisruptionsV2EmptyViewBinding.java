/*
 * Binds the line_disruptions_v2_empty_view layout, whose LinearLayout root is also the view
 * exposed as emptyView. Bind performs no ID lookups, so it fails only on a null root or a root of
 * the wrong type.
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

public final class LineDisruptionsV2EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the root itself carries this view's role.
   */
  @NonNull
  public final LinearLayout emptyView;

  private LineDisruptionsV2EmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.line_disruptions_v2_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding bind(@NonNull View rootView) {
    // Null is rejected here, because both casts below would accept null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused instead of being looked up by ID, so emptyView and getRoot return the
    // same instance.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LineDisruptionsV2EmptyViewBinding((LinearLayout) rootView, emptyView);
  }
}
