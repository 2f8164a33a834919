/*
 * Binds the snackbar layout, whose root CoordinatorLayout is also the only view the binding
 * exposes. Both inflate overloads feed bind, which needs no child lookups.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout snackbarPosition;

  private SnackbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout snackbarPosition) {
    this.rootView = rootView;
    this.snackbarPosition = snackbarPosition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null root is
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as snackbarPosition, so this field and getRoot return the same
    // object; a non-CoordinatorLayout root throws ClassCastException.
    CoordinatorLayout snackbarPosition = (CoordinatorLayout) rootView;

    return new SnackbarBinding((CoordinatorLayout) rootView, snackbarPosition);
  }
}
