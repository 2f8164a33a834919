/*
 * Binds base_progress_view, a single FrameLayout that is both the root and the progress container.
 * bind skips any child lookup: after a null check it casts the root and passes it for both
 * constructor arguments, so progressContainer and getRoot() are one view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class BaseProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  private BaseProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView below throws; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.base_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here with a NullPointerException
    // named rootView instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a FrameLayout, this cast throws ClassCastException.
    FrameLayout progressContainer = (FrameLayout) rootView;

    return new BaseProgressViewBinding((FrameLayout) rootView, progressContainer);
  }
}
