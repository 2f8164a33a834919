/*
 * Binds the splash_error_dialog layout, exposing its error message and title text views. Both
 * inflate overloads create the view and then call bind. bind checks error_message first and title
 * second, so when both are absent only error_message is reported.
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

public final class SplashErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView title;

  private SplashErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step below requires a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.splash_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashErrorDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which ID appears in the error: if error_message exists but title
    // does not, id is R.id.title when the block is left.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SplashErrorDialogBinding((LinearLayout) rootView, errorMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message names the missing resource, not a
    // lookup-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
