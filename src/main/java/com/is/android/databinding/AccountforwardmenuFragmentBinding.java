/*
 * Wraps the views of the accountforwardmenu_fragment layout in typed fields, so callers do not
 * look each one up again. Callers either inflate the layout, which then calls bind, or pass an
 * existing root to bind. bind looks up the recycler, the status-bar background and the watermark
 * by ID, and builds the instance only when all three exist. A missing child ends in a
 * NullPointerException that names that child's resource, so a layout edit that drops or renames
 * one of these IDs fails at bind time.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class AccountforwardmenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final AppCompatImageView watermark;

  private AccountforwardmenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuRecycler, @NonNull View statusBarBackground,
      @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.menuRecycler = menuRecycler;
    this.statusBarBackground = statusBarBackground;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are resolved against it, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.accountforwardmenu_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the child that failed.
    // For example, if menuRecycler is found but statusBarBackground is not, the exception names
    // statusBarBackground.
    missingId: {
      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountforwardmenuFragmentBinding((ConstraintLayout) rootView, menuRecycler,
          statusBarBackground, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
