/*
 * Exposes the single list view of a sub-level settings screen together with its ConstraintLayout
 * root. Inflate creates the view, adds it to the parent only when requested and then calls bind,
 * which returns the binding or throws a NullPointerException naming the list when it is absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

/**
 * A view binding class for the layout subscriptions_settings_sublevel_fragment.xml.
 */
public final class SubscriptionsSettingsSublevelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  private SubscriptionsSettingsSublevelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsSettingsSublevelFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params while attaching waits for addView below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_settings_sublevel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsSettingsSublevelFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded first so the exception after the block can name this view if the lookup returns
      // null.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when the list exists; the root cast throws ClassCastException for a root of
      // any other type.
      return new SubscriptionsSettingsSublevelFragmentBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
