/*
 * Binds the stops_byline_item layout: a LinearLayout root with three required children, a
 * LinearLayout, a TextView and a HorizontalScrollView. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent by hand only when asked, and pass the new root to
 * bind. bind resolves the children by id in field order and throws with the resource name of the
 * first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class StopsBylineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  @NonNull
  public final HorizontalScrollView scrollContainerModes;

  private StopsBylineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModes, @NonNull TextView name,
      @NonNull HorizontalScrollView scrollContainerModes) {
    this.rootView = rootView;
    this.containerModes = containerModes;
    this.name = name;
    this.scrollContainerModes = scrollContainerModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the item's root layout params come from the layout alone and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the check below so the
    // returned root is always the item itself.
    View root = inflater.inflate(R.layout.stops_byline_item, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopsBylineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container_modes, name, then scroll_container_modes; when more than one is
    // missing, the first in this order is reported.
    missingId: {
      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_container_modes;
      HorizontalScrollView scrollContainerModes = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerModes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new StopsBylineItemBinding((LinearLayout) rootView, containerModes, name,
          scrollContainerModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
