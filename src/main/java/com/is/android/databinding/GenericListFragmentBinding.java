/*
 * Binds the generic_list_fragment layout under a RelativeLayout root. The fields cover a list, its
 * RelativeLayout parent, empty and last-updated texts, a message container, a progress bar and a
 * swipe-refresh container. The inflate overloads inflate the layout and end in bind. bind looks
 * each child up by id in a fixed order and constructs the binding only when all seven are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a returned instance
 * never has a null view field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull RelativeLayout listParent, @NonNull LinearLayout messagesContainer,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.listParent = listParent;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container-derived layout params; callers that
    // need those should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater does not attach; parent only helps produce layout
    // params for the root.
    View root = inflater.inflate(R.layout.generic_list_fragment, parent, false);
    // A true flag with a null parent fails inside addView, so attaching callers must provide a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The sequence is emptyview, last_updated, list, list_parent, messages_container, progressBar,
    // refreshLayout. id tracks the current lookup, so a break leaves it on the first absent view.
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

      // The list is found under the platform's android.R id, not an app-defined one, so the layout
      // must use that id.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The swipe-refresh container is the last check, so it is reported only when every earlier
      // view was found.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though all children were found.
      return new GenericListFragmentBinding((RelativeLayout) rootView, emptyview, lastUpdated, list,
          listParent, messagesContainer, progressBar, refreshLayout);
    }
    // Example: if list_parent is absent but the views before it exist, id equals R.id.list_parent
    // here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
