/*
 * Binds the line_disruptions_v2_fragment layout, a LinearLayout root, to eight children. These are
 * a content container, a time filter layout, a MultiStateView, a no-disruption icon and text, a
 * RecyclerView, a SwipeRefreshLayout and a WebView. Inflate loads the layout and passes its root
 * to bind. Bind resolves the children in declaration order and returns a binding only when all are
 * found. Otherwise it throws, naming the first missing ID, so callers can use every field without
 * null checks.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.kennyc.view.MultiStateView;

public final class LineDisruptionsV2FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ImageView noDisruptionIcon;

  @NonNull
  public final TextView noDisruptionText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like every other field here, it is guaranteed non-null once bind returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView twitterDisruptionContainer;

  private LineDisruptionsV2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull MultiStateView multiStateView, @NonNull ImageView noDisruptionIcon,
      @NonNull TextView noDisruptionText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView twitterDisruptionContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.multiStateView = multiStateView;
    this.noDisruptionIcon = noDisruptionIcon;
    this.noDisruptionText = noDisruptionText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.twitterDisruptionContainer = twitterDisruptionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root is added to it only
    // when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.line_disruptions_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups. If several views are missing, the exception
    // names only the first in this sequence; for example, a missing multi_state_view is reported
    // even if recycler_view is also absent.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.no_disruption_icon;
      ImageView noDisruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDisruptionIcon == null) {
        break missingId;
      }

      id = R.id.no_disruption_text;
      TextView noDisruptionText = ViewBindings.findChildViewById(rootView, id);
      if (noDisruptionText == null) {
        break missingId;
      }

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

      id = R.id.twitterDisruptionContainer;
      WebView twitterDisruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterDisruptionContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the layout root is a different type.
      return new LineDisruptionsV2FragmentBinding((LinearLayout) rootView, contentContainer,
          disruptionTimeFilterLayout, multiStateView, noDisruptionIcon, noDisruptionText,
          recyclerView, refreshLayout, twitterDisruptionContainer);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
