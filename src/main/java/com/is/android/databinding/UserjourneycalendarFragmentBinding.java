/*
 * Binds the userjourneycalendar_fragment layout, exposing its RelativeLayout root, a RecyclerView
 * and a SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up the RecyclerView
 * first and the SwipeRefreshLayout second, throwing on the first that is absent, so a built object
 * always has both set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneycalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private UserjourneycalendarFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneycalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneycalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.userjourneycalendar_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneycalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the exception path with id naming the
    // missing view.
    missingId: {
      id = R.id.recycler_view;
      // The view found must be a RecyclerView, or this assignment throws ClassCastException rather
      // than returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new UserjourneycalendarFragmentBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // Produces a name such as com.is.android:id/swipe_refresh_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, so recycler_view is reported when both
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
