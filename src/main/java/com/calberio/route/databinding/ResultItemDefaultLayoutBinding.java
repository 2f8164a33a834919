/*
 * Wraps the result_item_default_layout view tree: a ConstraintLayout root holding a criterion
 * text, a mode icon and a mode name. inflate builds the tree with attach set to false, adds it to
 * the parent by hand if asked, and passes the root to bind. bind resolves each child by ID and
 * returns a binding, or throws naming the first view that is absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

public final class ResultItemDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView criterion;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final TextView modeName;

  private ResultItemDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView criterion, @NonNull AppCompatImageView modeIcon,
      @NonNull TextView modeName) {
    this.rootView = rootView;
    this.criterion = criterion;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflating with attach set to true would return the parent
    // instead of this layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.result_item_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.criterion;
      TextView criterion = ViewBindings.findChildViewById(rootView, id);
      if (criterion == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ResultItemDefaultLayoutBinding((ConstraintLayout) rootView, criterion, modeIcon,
          modeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
