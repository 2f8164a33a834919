/*
 * Binds the generic_list_activity layout under a LinearLayout root: a list, its RelativeLayout
 * parent, empty and last-updated texts, a message container and a swipe-refresh container. It also
 * holds a nested binding for the toolbar. bind resolves the plain views by id and then finds the
 * toolbar view and hands it to ToolbarBinding.bind. The inflate overloads inflate the layout and
 * then call bind. The first id not found stops the process with a NullPointerException naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The toolbar is held as a nested binding rather than a raw view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private GenericListActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull RelativeLayout listParent, @NonNull LinearLayout messagesContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.listParent = listParent;
    this.messagesContainer = messagesContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places getRoot(), for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and attaching
    // is left to the flag below.
    View root = inflater.inflate(R.layout.generic_list_activity, parent, false);
    // Attaching requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first missing view. The
    // order is emptyview, last_updated, list, list_parent, messages_container,
    // swipe_refresh_layout, toolbar.
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // The list uses the platform's android.R id rather than an app id, so the layout must
      // declare it that way.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_parent;
      RelativeLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its concrete type is left to
      // ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw view is passed to ToolbarBinding.bind, and the binding it returns is stored rather
      // than the view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new GenericListActivityBinding((LinearLayout) rootView, emptyview, lastUpdated, list,
          listParent, messagesContainer, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
