/*
 * Binds the waitingroom_activity layout: a CoordinatorLayout root with a RelativeLayout fab, its
 * TextView label, an ImageView nav button and an included toolbar. The toolbar is a nested
 * ToolbarBinding, built by passing the found view to ToolbarBinding.bind. This binding therefore
 * fails when that nested bind fails, as well as when any of its own views is missing. The
 * dialogContainer field is the root view itself.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as the one getRoot returns, because bind assigns both from rootView.
   */
  @NonNull
  public final CoordinatorLayout dialogContainer;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fabLabel;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout dialogContainer, @NonNull RelativeLayout fab,
      @NonNull TextView fabLabel, @NonNull ImageView navButton, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.fab = fab;
    this.fabLabel = fabLabel;
    this.navButton = navButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it has no ID check. The cast throws
      // ClassCastException before any lookup if the root is not a CoordinatorLayout.
      CoordinatorLayout dialogContainer = (CoordinatorLayout) rootView;

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLabel;
      TextView fabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held as a plain View because it is the root of an included layout, which is handed to
      // ToolbarBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates from here. The missingId block only
      // handles its own break statements and does not catch it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new WaitingroomActivityBinding((CoordinatorLayout) rootView, dialogContainer, fab,
          fabLabel, navButton, binding_toolbar);
    }
    // Reached only through a break. id is whichever of fab, fabLabel, navButton or toolbar was
    // assigned last, for example R.id.navButton if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
