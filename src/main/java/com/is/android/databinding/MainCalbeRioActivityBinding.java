/*
 * Gives typed access to the views of the main activity layout: a CoordinatorLayout root holding an
 * app bar with a collapsing toolbar and tabs, a fragment container, a bottom sheet area and a
 * bottom navigation bar with a floating button. inflate loads
 * R.layout.main_instant_system_activity and hands the root to bind, which looks up each required
 * child by ID in a fixed order. When every lookup succeeds, the instance keeps the root plus
 * eighteen public view fields, one of which is the root itself. The first missing view aborts the
 * bind with a NullPointerException naming its resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class MainCalbeRioActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View animateItemFirst;

  @NonNull
  public final View animateItemSecond;

  @NonNull
  public final View bg;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageButton bottomSheetBack;

  /**
   * A ConstraintLayout helper that positions from other views' edges and draws nothing of its own.
   */
  @NonNull
  public final Barrier bottomSheetBarrier;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final FrameLayout fragmentBottomSheetContainer;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this and rootView are the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout frameContainer;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  @NonNull
  public final AppBarLayout mainInstantAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mainInstantCollapsingToolbarLayout;

  @NonNull
  public final MaterialToolbar mainInstantToolbar;

  @NonNull
  public final FloatingActionButton primaryBottomBarButton;

  @NonNull
  public final ImageView primaryBottomBarIcon;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held un-inflated; once inflated, a ViewStub removes itself from the hierarchy, so this field
   * then no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub toolbarBackgroundStub;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private MainCalbeRioActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View animateItemFirst, @NonNull View animateItemSecond, @NonNull View bg,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatImageButton bottomSheetBack,
      @NonNull Barrier bottomSheetBarrier, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull TextView bottomSheetTitle, @NonNull FrameLayout fragmentBottomSheetContainer,
      @NonNull CoordinatorLayout frameContainer, @NonNull FragmentContainerView mainFragmentContainer,
      @NonNull AppBarLayout mainInstantAppBarLayout,
      @NonNull CollapsingToolbarLayout mainInstantCollapsingToolbarLayout,
      @NonNull MaterialToolbar mainInstantToolbar,
      @NonNull FloatingActionButton primaryBottomBarButton,
      @NonNull ImageView primaryBottomBarIcon, @NonNull TabLayout tabLayout,
      @NonNull ViewStub toolbarBackgroundStub) {
    this.rootView = rootView;
    this.animateItemFirst = animateItemFirst;
    this.animateItemSecond = animateItemSecond;
    this.bg = bg;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetBack = bottomSheetBack;
    this.bottomSheetBarrier = bottomSheetBarrier;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTitle = bottomSheetTitle;
    this.fragmentBottomSheetContainer = fragmentBottomSheetContainer;
    this.frameContainer = frameContainer;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainInstantAppBarLayout = mainInstantAppBarLayout;
    this.mainInstantCollapsingToolbarLayout = mainInstantCollapsingToolbarLayout;
    this.mainInstantToolbar = mainInstantToolbar;
    this.primaryBottomBarButton = primaryBottomBarButton;
    this.primaryBottomBarIcon = primaryBottomBarIcon;
    this.tabLayout = tabLayout;
    this.toolbarBackgroundStub = toolbarBackgroundStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so parent supplies layout params without a
    // double attach; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_instant_system_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCalbeRioActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several IDs are absent only the first one checked
    // is reported; a layout lacking both bg and tab_layout fails on bg.
    missingId: {
      id = R.id.animate_item_first;
      View animateItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (animateItemFirst == null) {
        break missingId;
      }

      id = R.id.animate_item_second;
      View animateItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (animateItemSecond == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheetBack;
      AppCompatImageButton bottomSheetBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBack == null) {
        break missingId;
      }

      id = R.id.bottomSheetBarrier;
      Barrier bottomSheetBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBarrier == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.fragmentBottomSheetContainer;
      FrameLayout fragmentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomSheetContainer == null) {
        break missingId;
      }

      // The root fills this field with no ID lookup; a root that is not a CoordinatorLayout fails
      // here with ClassCastException instead of the missing-ID exception.
      CoordinatorLayout frameContainer = (CoordinatorLayout) rootView;

      id = R.id.main_fragment_container;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainInstantAppBarLayout;
      AppBarLayout mainInstantAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mainInstantCollapsingToolbarLayout;
      CollapsingToolbarLayout mainInstantCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mainInstantToolbar;
      MaterialToolbar mainInstantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantToolbar == null) {
        break missingId;
      }

      id = R.id.primaryBottomBarButton;
      FloatingActionButton primaryBottomBarButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryBottomBarButton == null) {
        break missingId;
      }

      id = R.id.primaryBottomBarIcon;
      ImageView primaryBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryBottomBarIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackgroundStub;
      ViewStub toolbarBackgroundStub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundStub == null) {
        break missingId;
      }

      return new MainCalbeRioActivityBinding((CoordinatorLayout) rootView, animateItemFirst,
          animateItemSecond, bg, bottomNavigation, bottomSheetBack, bottomSheetBarrier,
          bottomSheetContainer, bottomSheetTitle, fragmentBottomSheetContainer, frameContainer,
          mainFragmentContainer, mainInstantAppBarLayout, mainInstantCollapsingToolbarLayout,
          mainInstantToolbar, primaryBottomBarButton, primaryBottomBarIcon, tabLayout,
          toolbarBackgroundStub);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
