/*
 * Binds line_detail_tab_activity: a CoordinatorLayout root holding a LinearLayout, a FrameLayout
 * container, a ViewPager, a TabLayout and a Toolbar. bind fetches these five children by id and
 * returns a binding only when every one exists; otherwise it throws a NullPointerException naming
 * the first missing id. inflate creates the layout detached, attaches it to the parent on request,
 * then binds it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class LineDetailTabActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout abovePager;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  private LineDetailTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout abovePager, @NonNull FrameLayout frameContainer,
      @NonNull ViewPager pager, @NonNull TabLayout slidingTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abovePager = abovePager;
    this.frameContainer = frameContainer;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when attaching, so bind gets the layout root rather than the parent
    // that inflate would return.
    View root = inflater.inflate(R.layout.line_detail_tab_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run above_pager, frame_container, pager, sliding_tabs, toolbar; the first absent one
    // ends the block with its id kept for the message.
    missingId: {
      id = R.id.above_pager;
      LinearLayout abovePager = ViewBindings.findChildViewById(rootView, id);
      if (abovePager == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      // The generic lookup is typed to TabLayout, so a view of another type under this id throws
      // ClassCastException at this assignment rather than later.
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout and throws ClassCastException otherwise.
      return new LineDetailTabActivityBinding((CoordinatorLayout) rootView, abovePager,
          frameContainer, pager, slidingTabs, toolbar);
    }
    // id is the failed lookup, so one missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
