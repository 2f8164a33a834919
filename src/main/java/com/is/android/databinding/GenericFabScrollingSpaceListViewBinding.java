/*
 * Binds the generic_fab_scrolling_space_list_view layout under a RelativeLayout root. The fields
 * cover a list, an empty-state text, a last-updated text, a message container, a progress bar and
 * a swipe-refresh container. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by id in a fixed order and constructs the binding only when all six are
 * present. The first absent id ends the lookup and is reported through a NullPointerException, so
 * no instance exists with a null field.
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

public final class GenericFabScrollingSpaceListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericFabScrollingSpaceListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyview, @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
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
  public static GenericFabScrollingSpaceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no parent-derived layout params; the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because attachToRoot is false; parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.generic_fab_scrolling_space_list_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is emptyview, last_updated, list, messages_container, progressBar,
    // refreshLayout. The earliest missing one in that order is the one reported.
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

      // This id comes from the platform's android.R rather than the app's R, so the layout must
      // declare the list with that platform id or the lookup fails.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast needs rootView to be a RelativeLayout, otherwise ClassCastException is thrown
      // after the lookups have already passed.
      return new GenericFabScrollingSpaceListViewBinding((RelativeLayout) rootView, emptyview,
          lastUpdated, list, messagesContainer, progressBar, refreshLayout);
    }
    // Example: a layout whose list uses an app-defined id instead of the platform one breaks at
    // the list check, so this message names android's list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
