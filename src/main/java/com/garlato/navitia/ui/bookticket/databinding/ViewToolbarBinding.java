/*
 * Binds the toolbar layout to a typed handle: inflate adds the layout's views to the given parent,
 * then bind finds the one required toolbar beneath that parent, and a missing view fails with its
 * resource name.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

import java.util.Objects;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbarDefault;

  private ViewToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbarDefault) {
    this.rootView = rootView;
    this.toolbarDefault = toolbarDefault;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing a non-null parent makes the two-argument inflate attach the new views to it, so the
   * parent itself, not a fresh view, becomes the binding's root.
   */
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id naming the
    // toolbar that was not found.
    missingId: {
      Toolbar toolbarDefault = ViewBindings.findChildViewById(rootView, id = R.id.toolbar_default);
      if (toolbarDefault == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView, toolbarDefault);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
