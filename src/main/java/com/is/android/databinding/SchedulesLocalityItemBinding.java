/*
 * Binds a schedules locality row: a LinearLayout root with a menu icon and a name text. inflate
 * reads the layout and hands its root to bind. bind needs both children and throws a
 * NullPointerException naming whichever id it could not find first.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesLocalityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before localityName, so when both are absent only locality_menu is reported.
   */
  @NonNull
  public final ImageView localityMenu;

  @NonNull
  public final TextView localityName;

  private SchedulesLocalityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView localityMenu, @NonNull TextView localityName) {
    this.rootView = rootView;
    this.localityMenu = localityMenu;
    this.localityName = localityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the parent only supplies layout params; the
    // optional add comes next, before bind.
    View root = inflater.inflate(R.layout.schedules_locality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLocalityItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block carries the missing view's id to
    // the error path.
    missingId: {
      id = R.id.locality_menu;
      ImageView localityMenu = ViewBindings.findChildViewById(rootView, id);
      if (localityMenu == null) {
        break missingId;
      }

      id = R.id.locality_name;
      TextView localityName = ViewBindings.findChildViewById(rootView, id);
      if (localityName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new SchedulesLocalityItemBinding((LinearLayout) rootView, localityMenu, localityName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
