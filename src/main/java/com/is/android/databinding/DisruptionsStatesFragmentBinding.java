/*
 * Binds the disruptions-by-state screen: a MultiStateView root that contains a time filter, a
 * content container, a swipe refresh layout and a RecyclerView. Both inflate overloads pass the
 * new root to bind. bind looks up the four children in a fixed order, stops at the first one that
 * is absent and reports it by resource name. The root itself fills the multiStateView field, so
 * that field and getRoot return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.kennyc.view.MultiStateView;

public final class DisruptionsStatesFragmentBinding implements ViewBinding {

  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  /**
   * Holds the same object as rootView, so callers can use either this field or getRoot.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private DisruptionsStatesFragmentBinding(@NonNull MultiStateView rootView,
      @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind must cast to
    // MultiStateView; returning the parent would break that cast.
    View root = inflater.inflate(R.layout.disruptions_states_fragment, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run as content_container, disruption_time_filter_layout, recycler_view,
    // refreshLayout; the first null exits here with id naming that view, and any views after it
    // are never searched.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      // The multiStateView field is filled from rootView by a cast rather than by an id lookup, so
      // it is never reported missing; a root of another type throws ClassCastException here.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DisruptionsStatesFragmentBinding((MultiStateView) rootView, contentContainer,
          disruptionTimeFilterLayout, multiStateView, recyclerView, refreshLayout);
    }
    // This is reached only through a break. For example, if only refreshLayout is absent, id still
    // holds R.id.refreshLayout and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
