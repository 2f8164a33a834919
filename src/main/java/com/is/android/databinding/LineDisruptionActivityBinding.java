/*
 * Binds the line_disruption_activity layout, whose root is a RelativeLayout, to its disruption
 * container frame and its toolbar. Both inflate overloads end in bind. Bind resolves each child by
 * ID and either returns a binding with every field set or throws, naming the view it could not
 * find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineDisruptionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout disruptionContainer;

  @NonNull
  public final Toolbar toolbar;

  private LineDisruptionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout disruptionContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disruptionContainer = disruptionContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so it has layout parameters from parent but no
    // parent yet. The branch below adds it only on request.
    View root = inflater.inflate(R.layout.line_disruption_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Any null lookup jumps past the return to
    // the throw, with id still naming the view that failed.
    missingId: {
      id = R.id.disruption_container;
      FrameLayout disruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new LineDisruptionActivityBinding((RelativeLayout) rootView, disruptionContainer,
          toolbar);
    }
    // The failure is reported as a NullPointerException carrying the resource name, not the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
