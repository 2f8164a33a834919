/*
 * Binds a layout whose only view is its AppCompatImageView root, so there are no child lookups and
 * no ID can be reported missing. inflate builds the view without attaching, adds it to the parent
 * when asked, and hands it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ToolbarBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView toolbarBackgroundImage;

  private ToolbarBackgroundLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView toolbarBackgroundImage) {
    this.rootView = rootView;
    this.toolbarBackgroundImage = toolbarBackgroundImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation; a null root fails with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The background image field and the root are the same object, both obtained by the same
    // unchecked cast of rootView.
    AppCompatImageView toolbarBackgroundImage = (AppCompatImageView) rootView;

    return new ToolbarBackgroundLayoutBinding((AppCompatImageView) rootView,
        toolbarBackgroundImage);
  }
}
