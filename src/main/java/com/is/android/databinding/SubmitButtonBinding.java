/*
 * Wraps the submit_button layout, whose root view is itself a BorderedButtonView. No child lookups
 * are made, so the root and ButtonSubmit refer to the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class SubmitButtonBinding implements ViewBinding {
  @NonNull
  private final BorderedButtonView rootView;

  /**
   * The same object as rootView, exposed under a name so callers can reach the button directly.
   */
  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitButtonBinding(@NonNull BorderedButtonView rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public BorderedButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the view is inflated detached and only added to parent below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.submit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitButtonBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null does not throw, and without this check bind would
    // build a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other type; this bind has no missing-id path.
    BorderedButtonView borderedButtonView = (BorderedButtonView) rootView;

    return new SubmitButtonBinding((BorderedButtonView) rootView, borderedButtonView);
  }
}
