/*
 * View binding for one avoided-line row: the row itself and two image views, one for the transit
 * mode and one for the line. bind looks up each required child by id and stops at the first one
 * that is missing, then reports that id's resource name in a NullPointerException. The root view
 * also serves as rootLayout, so both fields point to the same LinearLayout.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.route.R;

/**
 * Typed references to the views of avoid_item_line.
 */
public final class AvoidItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final ImageView lineIcon;

  private AvoidItemLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView modeIcon, @NonNull ImageView lineIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.modeIcon = modeIcon;
    this.lineIcon = lineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand. The parent still supplies
    // layout params, and bind receives the row's root rather than the parent.
    View root = inflater.inflate(R.layout.avoid_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemLineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.lineIcon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      return new AvoidItemLineBinding((LinearLayout) rootView, (LinearLayout) rootView, modeIcon, lineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
