/*
 * Gives typed access to the views of commercial_brand_item_detail_fragment. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up each required child by id and builds
 * the binding only when all six are found; otherwise it throws a NullPointerException that names
 * the first missing resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

/**
 * View binding for commercial_brand_item_detail_fragment: the map under a bottom sheet of detail
 * cards.
 */
public final class CommercialBrandItemDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TabLayout cardIndicator;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout secondaryButtonsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private CommercialBrandItemDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TabLayout cardIndicator,
      @NonNull MaterialButton detailPrimaryActionButton, @NonNull FrameLayout map,
      @NonNull LinearLayout secondaryButtonsLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardIndicator = cardIndicator;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.map = map;
    this.secondaryButtonsLayout = secondaryButtonsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters that the XML gives the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. Inflating with attach set
    // would return the parent instead of the layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.commercial_brand_item_detail_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first missing view.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the root's children, not the root itself.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card_indicator;
      TabLayout cardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardIndicator == null) {
        break missingId;
      }

      id = R.id.detail_primary_action_button;
      MaterialButton detailPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.secondary_buttons_layout;
      LinearLayout secondaryButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view of another type throws
      // ClassCastException here.
      return new CommercialBrandItemDetailFragmentBinding((CoordinatorLayout) rootView, bottomSheet,
          cardIndicator, detailPrimaryActionButton, map, secondaryButtonsLayout, viewPager);
    }
    // Turns the numeric id into its resource name, so the message reads like package:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
