/*
 * View binding for the toolbar_search layout that keeps direct references to its required
 * children. inflate builds the view tree from the layout resource and then calls bind. bind looks
 * up each child by id and either returns a binding holding all of them or throws on the first one
 * missing. The root is a CircularRevealFrameLayout and is exposed both through getRoot and as
 * toolbarSearchRoot.
 */
package com.ncapdevi.fragnav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ncapdevi.fragnav.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton clear;

  @NonNull
  public final MaterialCardView magnify;

  @NonNull
  public final EditText searchEditText;

  /**
   * Refers to the same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final CircularRevealFrameLayout toolbarSearchRoot;

  private ToolbarSearchBinding(@NonNull CircularRevealFrameLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton clear,
      @NonNull MaterialCardView magnify, @NonNull EditText searchEditText,
      @NonNull CircularRevealFrameLayout toolbarSearchRoot) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clear = clear;
    this.magnify = magnify;
    this.searchEditText = searchEditText;
    this.toolbarSearchRoot = toolbarSearchRoot;
  }

  @Override
  @NonNull
  public CircularRevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated root is returned rather than the
    // parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup so that after a break it names the child not found; if clear is
    // missing, id holds R.id.clear and the message uses that resource's name.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.magnify;
      MaterialCardView magnify = ViewBindings.findChildViewById(rootView, id);
      if (magnify == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if rootView is not a
      // CircularRevealFrameLayout.
      CircularRevealFrameLayout toolbarSearchRoot = (CircularRevealFrameLayout) rootView;

      return new ToolbarSearchBinding((CircularRevealFrameLayout) rootView, backButton, clear,
          magnify, searchEditText, toolbarSearchRoot);
    }
    // Reached only through a break; getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
