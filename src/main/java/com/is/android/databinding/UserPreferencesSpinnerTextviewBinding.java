/*
 * Wraps a layout whose root is a single TextView and has no child views to look up; inflate builds
 * it from user_preferences_spinner_textview, and bind only checks and casts the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * @noinspection ALL
 */
public final class UserPreferencesSpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserPreferencesSpinnerTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_preferences_spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because the NonNull annotation is not enforced at run time; a
    // null root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    return new UserPreferencesSpinnerTextviewBinding((TextView) rootView);
  }
}
