/*
 * Binds base_error_view, whose only view is the root ErrorView itself. bind makes no ID lookup: it
 * checks for null, casts the root and stores it twice, so errorView and getRoot() return the same
 * object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.error.ErrorView;

public final class BaseErrorViewBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  @NonNull
  public final ErrorView errorView;

  private BaseErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so bind gets the ErrorView root and not the parent.
    View root = inflater.inflate(R.layout.base_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null root into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; there is no missing-ID path because
    // no child is searched.
    ErrorView errorView = (ErrorView) rootView;

    return new BaseErrorViewBinding((ErrorView) rootView, errorView);
  }
}
