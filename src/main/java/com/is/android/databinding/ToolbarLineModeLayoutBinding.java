/*
 * Binds the toolbar line-mode layout: a LinearLayout root, exposed both through getRoot and
 * through the line field, plus a LineIconView and a TextView looked up by ID. inflate funnels into
 * bind. bind casts the root, then searches the two child IDs in turn and throws naming the first
 * one not found.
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
import com.is.android.components.drawable.line.LineIconView;

public final class ToolbarLineModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView modeName;

  private ToolbarLineModeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull LineIconView lineIconView, @NonNull TextView modeName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_line_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is the root itself, not a child lookup, so it needs no ID check; a root that is not a
      // LinearLayout throws ClassCastException here, before any ID is searched.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      return new ToolbarLineModeLayoutBinding((LinearLayout) rootView, line, lineIconView,
          modeName);
    }
    // id holds the last lookup attempted, so the message names line_icon_view or modeName,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
