/*
 * Binds the app_update_activity screen: title and description texts, an icon, an update button,
 * and start and end guidelines inside a ConstraintLayout root. inflate inflates the layout without
 * attaching, optionally adds it to the parent, then calls bind. bind resolves the six children by
 * ID in a fixed order and builds the binding only when every one is present. The first missing ID
 * ends the search with a NullPointerException that carries that resource name, so the children
 * after it are not checked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class AppUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView updateIcon;

  private AppUpdateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline end, @NonNull Guideline start,
      @NonNull TextView title, @NonNull MaterialButton updateButton,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.description = description;
    this.end = end;
    this.start = start;
    this.title = title;
    this.updateButton = updateButton;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read layout params from the
    // parent, while the next lines decide whether to attach.
    View root = inflater.inflate(R.layout.app_update_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting. For example, with both title and update_icon
    // missing, the exception names title: title is checked first, and the break leaves id at its
    // value.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast assumes a ConstraintLayout.
      return new AppUpdateActivityBinding((ConstraintLayout) rootView, description, end, start,
          title, updateButton, updateIcon);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; it can
    // itself throw Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
