/*
 * Binds the line_icon_view layout, a RelativeLayout root, to a line view container and two image
 * views, school_line and warning_line. Inflate passes the new root to bind. Bind looks up each
 * child in that order and either builds the binding with all of them or throws, naming the view it
 * could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineViewContainer;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  private LineIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineViewContainer, @NonNull ImageView schoolLine,
      @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineViewContainer = lineViewContainer;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and with parent-derived layout parameters; it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.line_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID before searching, so a break leaves the failing ID in id. For
      // instance, if line_view_container exists but school_line does not, the message names
      // school_line.
      id = R.id.line_view_container;
      LinearLayout lineViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineViewContainer == null) {
        break missingId;
      }

      id = R.id.school_line;
      ImageView schoolLine = ViewBindings.findChildViewById(rootView, id);
      if (schoolLine == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = ViewBindings.findChildViewById(rootView, id);
      if (warningLine == null) {
        break missingId;
      }

      // The constructor runs only after all three children were found. It requires the root to be
      // a RelativeLayout, or the cast throws ClassCastException.
      return new LineIconViewBinding((RelativeLayout) rootView, lineViewContainer, schoolLine,
          warningLine);
    }
    // The numeric ID is mapped to its resource name so that the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
