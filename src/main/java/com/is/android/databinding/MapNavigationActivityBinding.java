/*
 * Gives typed access to the map_navigation_activity layout, a RelativeLayout root holding a map
 * container, a message bar container, a recenter button, a toolbar and a nested bottom panel. bind
 * finds each child by ID. The bottom panel is found as a plain View and then bound through
 * MapNavigationBottomPanelViewBinding.bind, so its own children are checked too and exposed as a
 * nested binding. Any missing view stops binding with a NullPointerException naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapNavigationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its root is reached through bottomPanel.getRoot().
   */
  @NonNull
  public final MapNavigationBottomPanelViewBinding bottomPanel;

  @NonNull
  public final RelativeLayout genericMap;

  @NonNull
  public final RelativeLayout messageBarContainer;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final Toolbar toolbar;

  private MapNavigationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MapNavigationBottomPanelViewBinding bottomPanel,
      @NonNull RelativeLayout genericMap, @NonNull RelativeLayout messageBarContainer,
      @NonNull ImageButton recenterButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.genericMap = genericMap;
    this.messageBarContainer = messageBarContainer;
    this.recenterButton = recenterButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's RelativeLayout. Attaching, when asked, is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_navigation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNavigationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomPanel;
      // Looked up as a plain View, since the typed access comes from the nested binding made next.
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      // Binding the panel here, before the remaining lookups, means a missing view inside the
      // panel throws from the nested bind with that inner ID, even if generic_map or toolbar are
      // also missing.
      MapNavigationBottomPanelViewBinding bindingBottomPanel = MapNavigationBottomPanelViewBinding.bind(bottomPanel);

      id = R.id.generic_map;
      RelativeLayout genericMap = ViewBindings.findChildViewById(rootView, id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.messageBarContainer;
      RelativeLayout messageBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBarContainer == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new MapNavigationActivityBinding((RelativeLayout) rootView, bindingBottomPanel,
          genericMap, messageBarContainer, recenterButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
