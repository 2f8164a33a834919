/*
 * Holds the inflated registration-steps title layout: a RelativeLayout root and the single
 * AppCompatTextView found inside it. The inflate overloads inflate without attaching, add the
 * result to the parent only when asked, then pass the root to bind. bind is also the entry point
 * for views inflated elsewhere.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class TitleRegistrationStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleRegistrationSteps;

  private TitleRegistrationStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleRegistrationSteps) {
    this.rootView = rootView;
    this.titleRegistrationSteps = titleRegistrationSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_registration_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRegistrationStepsBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup: if title_registration_steps is absent under the root, control breaks out of
    // the block and the exception reports that ID's resource name.
    missingId: {
      id = R.id.title_registration_steps;
      AppCompatTextView titleRegistrationSteps = ViewBindings.findChildViewById(rootView, id);
      if (titleRegistrationSteps == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked, so a root of a different type throws
      // ClassCastException.
      return new TitleRegistrationStepsBinding((RelativeLayout) rootView, titleRegistrationSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
