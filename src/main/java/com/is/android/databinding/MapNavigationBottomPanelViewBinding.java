/*
 * Gives typed access to the map_navigation_bottom_panel_view layout: a LinearLayout root holding
 * changeUser, containerChangeUser and a LockableViewPager. bind looks the three children up in
 * that order and builds the binding only when all exist; otherwise it throws NullPointerException
 * naming the first missing ID. MapNavigationActivityBinding calls bind on the panel view it finds,
 * so a missing child here also fails that outer binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.LockableViewPager;

public final class MapNavigationBottomPanelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeUser;

  @NonNull
  public final RelativeLayout containerChangeUser;

  /**
   * Typed as LockableViewPager; the view with this ID must be of that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LockableViewPager otherUsersPager;

  private MapNavigationBottomPanelViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeUser, @NonNull RelativeLayout containerChangeUser,
      @NonNull LockableViewPager otherUsersPager) {
    this.rootView = rootView;
    this.changeUser = changeUser;
    this.containerChangeUser = containerChangeUser;
    this.otherUsersPager = otherUsersPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the panel's own root. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.map_navigation_bottom_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so the error after the block names exactly the view that
    // was null.
    missingId: {
      id = R.id.changeUser;
      LinearLayout changeUser = ViewBindings.findChildViewById(rootView, id);
      if (changeUser == null) {
        break missingId;
      }

      id = R.id.containerChangeUser;
      RelativeLayout containerChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeUser == null) {
        break missingId;
      }

      id = R.id.otherUsersPager;
      LockableViewPager otherUsersPager = ViewBindings.findChildViewById(rootView, id);
      if (otherUsersPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; when called from the activity binding, this is the
      // view with ID bottomPanel.
      return new MapNavigationBottomPanelViewBinding((LinearLayout) rootView, changeUser,
          containerChangeUser, otherUsersPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
