/*
 * Binds the create-ad timeline layout, which holds two AppCompat buttons. inflate builds the tree,
 * and bind looks up go_button and then later_button, returning an instance only when both exist.
 * Callers attach behaviour through the public button fields; the root LinearLayout is reachable
 * only through getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemCreateAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton goButton;

  @NonNull
  public final AppCompatButton laterButton;

  private RoadmapV2TimelineItemCreateAdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton goButton, @NonNull AppCompatButton laterButton) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is attached after inflation, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_create_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      AppCompatButton goButton = ViewBindings.findChildViewById(rootView, R.id.go_button);
      if (goButton == null) {
        id = R.id.go_button;
        break missingId;
      }

      // Reached only if go_button was found; when both buttons are missing, the message names
      // go_button.
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, R.id.later_button);
      if (laterButton == null) {
        id = R.id.later_button;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RoadmapV2TimelineItemCreateAdBinding((LinearLayout) rootView, goButton, laterButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
