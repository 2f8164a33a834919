/*
 * Binds stops_list_fragment, a RelativeLayout root with five required children: two TextViews, the
 * project's IndexableListView, a LinearLayout and a ProgressBar. The inflate overloads inflate
 * detached, attach to the parent only on request, and pass the root to bind. bind resolves each
 * child by id in order. One of the ids comes from the framework's resources rather than the app's,
 * and the first one missing is thrown by resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.list.IndexableListView;

public final class StopsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Bound to the platform id android.R.id.list, not an app id, and typed as the project's
   * IndexableListView.
   */
  @NonNull
  public final IndexableListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  private StopsListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull IndexableListView list,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.stops_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopsListFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      // android.R.id.list is a framework resource, so when it is missing getResourceName reports
      // it in the android package, as android:id/list, not under the app's package.
      id = android.R.id.list;
      // The assignment casts to IndexableListView, so a plain ListView with this id throws
      // ClassCastException.
      IndexableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // Built only after all five lookups succeed; the root cast requires a RelativeLayout.
      return new StopsListFragmentBinding((RelativeLayout) rootView, emptyview, lastUpdated, list,
          messagesContainer, progressBar);
    }
    // id still holds the failed lookup, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
