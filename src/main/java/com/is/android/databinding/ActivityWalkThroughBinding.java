/*
 * Gives typed access to the activity_walk_through layout: a FrameLayout root and an image view for
 * feature previews. inflate builds the view tree and passes it to bind, which searches only for
 * the image by ID. The container field is the root itself, so container and getRoot() return the
 * same FrameLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView featurePreview;

  private ActivityWalkThroughBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView featurePreview) {
    this.rootView = rootView;
    this.container = container;
    this.featurePreview = featurePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done on the next lines, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for container: it is the root cast to FrameLayout, so a root of any
      // other type fails with ClassCastException before the image is searched.
      FrameLayout container = (FrameLayout) rootView;

      // Only feature_preview can be missing here; when it is, id still holds its value and the
      // exception below names it.
      id = R.id.feature_preview;
      AppCompatImageView featurePreview = ViewBindings.findChildViewById(rootView, id);
      if (featurePreview == null) {
        break missingId;
      }

      return new ActivityWalkThroughBinding((FrameLayout) rootView, container, featurePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
