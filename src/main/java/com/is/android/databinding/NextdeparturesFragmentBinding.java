/*
 * Turns the nextdepartures_fragment layout into one object whose public final fields hold its
 * sixteen named child views, typed as the layout declares them, with the CoordinatorLayout root
 * reachable through getRoot. Callers either inflate the layout here or hand an already inflated
 * tree to bind. Both paths end in bind, which looks each id up beneath the root in a fixed order.
 * Construction is all or nothing: the first id that cannot be found aborts bind with a
 * NullPointerException naming that id, so a returned binding never holds a null view. The object
 * keeps no other state and does nothing after construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class NextdeparturesFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type from View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton allSchedulesButton;

  @NonNull
  public final MaterialButton busToggle;

  @NonNull
  public final MaterialButtonToggleGroup busTrainButtonGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final AppBarLayout mapAppBarLayout;

  @NonNull
  public final TextView placeholderErrorText;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialButton trainToggle;

  private NextdeparturesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton allSchedulesButton, @NonNull MaterialButton busToggle,
      @NonNull MaterialButtonToggleGroup busTrainButtonGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull ImageView errorImage,
      @NonNull StopPointDirectionLayout layoutStopPointDirection,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingSpinner,
      @NonNull FrameLayout map, @NonNull AppBarLayout mapAppBarLayout,
      @NonNull TextView placeholderErrorText, @NonNull MaterialButton refreshButton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView resultsList,
      @NonNull MaterialButton trainToggle) {
    this.rootView = rootView;
    this.allSchedulesButton = allSchedulesButton;
    this.busToggle = busToggle;
    this.busTrainButtonGroup = busTrainButtonGroup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.errorImage = errorImage;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.mapAppBarLayout = mapAppBarLayout;
    this.placeholderErrorText = placeholderErrorText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.trainToggle = trainToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root's layout_
   * attributes are therefore not turned into layout parameters, and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Parent is
    // passed only so the inflater can build layout parameters suited to it. Attaching is done by
    // hand on the next lines, after which bind runs on the root either way.
    View root = inflater.inflate(R.layout.nextdepartures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate here. The root
   * must itself be a CoordinatorLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static NextdeparturesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent the exception names the
      // first one in this sequence, not all of them.
      id = R.id.all_schedules_button;
      MaterialButton allSchedulesButton = ViewBindings.findChildViewById(rootView, id);
      if (allSchedulesButton == null) {
        break missingId;
      }

      id = R.id.busToggle;
      MaterialButton busToggle = ViewBindings.findChildViewById(rootView, id);
      if (busToggle == null) {
        break missingId;
      }

      id = R.id.busTrainButtonGroup;
      MaterialButtonToggleGroup busTrainButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (busTrainButtonGroup == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      StopPointDirectionLayout layoutStopPointDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_app_bar_layout;
      AppBarLayout mapAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAppBarLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_error_text;
      TextView placeholderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderErrorText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.trainToggle;
      MaterialButton trainToggle = ViewBindings.findChildViewById(rootView, id);
      if (trainToggle == null) {
        break missingId;
      }

      return new NextdeparturesFragmentBinding((CoordinatorLayout) rootView, allSchedulesButton,
          busToggle, busTrainButtonGroup, collapsingToolbarLayout, contentContainer, errorImage,
          layoutStopPointDirection, listContainer, loadingSpinner, map, mapAppBarLayout,
          placeholderErrorText, refreshButton, refreshLayout, resultsList, trainToggle);
    }
    // Reached only by a break, so id still holds the id that failed. For example, if busToggle is
    // absent, id is R.id.busToggle and getResourceName gives a name of the form
    // package:id/busToggle. The message then reads Missing required view with ID: followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
