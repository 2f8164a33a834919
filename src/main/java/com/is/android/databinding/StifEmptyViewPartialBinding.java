/*
 * Binds the stif_empty_view_partial layout, whose root must be a LinearLayout holding a
 * MaterialButton and two TextViews. The inflate overloads create the layout, optionally add it to
 * a parent, and pass the new root to bind. bind looks up the three children by id and either
 * builds the binding or throws, naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class StifEmptyViewPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonEmptyView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView title;

  private StifEmptyViewPartialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonEmptyView, @NonNull TextView summaryText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.summaryText = summaryText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params generated for it. Attaching is done by
    // hand below, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.stif_empty_view_partial, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StifEmptyViewPartialBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block at the first null lookup skips the constructor; id then still names the
    // view that was missing.
    missingId: {
      id = R.id.buttonEmptyView;
      MaterialButton buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new StifEmptyViewPartialBinding((LinearLayout) rootView, buttonEmptyView, summaryText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
