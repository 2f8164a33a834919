/*
 * Binds submit_register_button, whose RelativeLayout root holds a BorderedButtonView found by the
 * id ButtonSubmit. Inflation follows the other bindings: inflate detached, add to the parent only
 * when asked, then bind the root. Unlike the single-view submit_button binding, the button here is
 * a child of the root, so it is looked up rather than cast from the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class SubmitRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitRegisterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for that parent; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.submit_register_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitRegisterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a miss here is the only way this bind can throw the
      // missing-view error.
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root is of another type.
      return new SubmitRegisterButtonBinding((RelativeLayout) rootView, ButtonSubmit);
    }
    // Reached only when the lookup failed; id still holds R.id.ButtonSubmit, so the message ends
    // in id/ButtonSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
