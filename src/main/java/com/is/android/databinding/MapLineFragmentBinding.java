/*
 * Gives typed access to the views of the map_line_fragment layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and pass it to bind, which finds
 * twelve required child views by ID and hands them to the private constructor. bind can also be
 * called on a tree inflated elsewhere from the same layout. All fields are final and set once, so
 * the binding keeps the views found at bind time. If any required view is absent, no binding is
 * made and a NullPointerException naming the first missing ID is thrown.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.list.BottomSheetListView;

/**
 * Instances only hold references: nothing here changes the views, it only finds them.
 */
public final class MapLineFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final BottomSheetListView listTimetableFragment;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ImageView mlfArrow;

  @NonNull
  public final LineIconViewV2 mlfLineIconView;

  @NonNull
  public final TextView mlfLineName;

  @NonNull
  public final ConstraintLayout mlfMapLineSelectorContainer;

  @NonNull
  public final LinearLayout nextDepartures;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private MapLineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull TextView errorMessage,
      @NonNull BottomSheetListView listTimetableFragment, @NonNull RelativeLayout map,
      @NonNull RelativeLayout mapContainer, @NonNull ImageView mlfArrow,
      @NonNull LineIconViewV2 mlfLineIconView, @NonNull TextView mlfLineName,
      @NonNull ConstraintLayout mlfMapLineSelectorContainer, @NonNull LinearLayout nextDepartures,
      @NonNull ImageButton recenterButton, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.errorMessage = errorMessage;
    this.listTimetableFragment = listTimetableFragment;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mlfArrow = mlfArrow;
    this.mlfLineIconView = mlfLineIconView;
    this.mlfLineName = mlfLineName;
    this.mlfMapLineSelectorContainer = mlfMapLineSelectorContainer;
    this.nextDepartures = nextDepartures;
    this.recenterButton = recenterButton;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root instead of the parent. The parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.map_line_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the ID that failed.
    // Checks run in field order and stop at the first null: if bottomPanel and map are both
    // missing, only bottomPanel is reported.
    missingId: {
      id = R.id.bottomPanel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.listTimetableFragment;
      BottomSheetListView listTimetableFragment = ViewBindings.findChildViewById(rootView, id);
      if (listTimetableFragment == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mlf_arrow;
      ImageView mlfArrow = ViewBindings.findChildViewById(rootView, id);
      if (mlfArrow == null) {
        break missingId;
      }

      id = R.id.mlf_line_icon_view;
      LineIconViewV2 mlfLineIconView = ViewBindings.findChildViewById(rootView, id);
      if (mlfLineIconView == null) {
        break missingId;
      }

      id = R.id.mlf_line_name;
      TextView mlfLineName = ViewBindings.findChildViewById(rootView, id);
      if (mlfLineName == null) {
        break missingId;
      }

      id = R.id.mlf_map_line_selector_container;
      ConstraintLayout mlfMapLineSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlfMapLineSelectorContainer == null) {
        break missingId;
      }

      id = R.id.nextDepartures;
      LinearLayout nextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartures == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type throws ClassCastException
      // here, after all twelve children were found.
      return new MapLineFragmentBinding((CoordinatorLayout) rootView, bottomPanel, errorMessage,
          listTimetableFragment, map, mapContainer, mlfArrow, mlfLineIconView, mlfLineName,
          mlfMapLineSelectorContainer, nextDepartures, recenterButton, resultsList);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
