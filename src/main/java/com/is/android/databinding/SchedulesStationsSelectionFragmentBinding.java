/*
 * Binds the views of the schedules_stations_selection_fragment layout to typed fields, so callers
 * can reach the two station inputs, their containers, the header panel, the history list and the
 * search button without looking them up. Either inflate method creates the layout and passes its
 * root to bind. bind finds each required child by id and builds the binding only when all seven
 * are present; otherwise it throws, naming the first id it could not find. The fields are final
 * and set once in the private constructor, so a binding keeps the same views for its whole life.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class SchedulesStationsSelectionFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText endStationText;

  @NonNull
  public final TextInputLayout endStationTextContainer;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextInputEditText startStationText;

  @NonNull
  public final TextInputLayout startStationTextContainer;

  private SchedulesStationsSelectionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText endStationText,
      @NonNull TextInputLayout endStationTextContainer, @NonNull LinearLayout headerPanel,
      @NonNull RecyclerView historyList, @NonNull MaterialButton searchButton,
      @NonNull TextInputEditText startStationText,
      @NonNull TextInputLayout startStationTextContainer) {
    this.rootView = rootView;
    this.endStationText = endStationText;
    this.endStationTextContainer = endStationTextContainer;
    this.headerPanel = headerPanel;
    this.historyList = historyList;
    this.searchButton = searchButton;
    this.startStationText = startStationText;
    this.startStationTextContainer = startStationTextContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and the
    // root's own layout_ attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root and bind would search the wrong view, so a given parent only supplies
    // layout params and attaching is done separately below.
    View root = inflater.inflate(R.layout.schedules_stations_selection_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so if both end_station_text and search_button are missing,
      // the message names end_station_text.
      id = R.id.end_station_text;
      TextInputEditText endStationText = ViewBindings.findChildViewById(rootView, id);
      if (endStationText == null) {
        break missingId;
      }

      id = R.id.endStationTextContainer;
      TextInputLayout endStationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (endStationTextContainer == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.start_station_text;
      TextInputEditText startStationText = ViewBindings.findChildViewById(rootView, id);
      if (startStationText == null) {
        break missingId;
      }

      id = R.id.startStationTextContainer;
      TextInputLayout startStationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (startStationTextContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new SchedulesStationsSelectionFragmentBinding((NestedScrollView) rootView,
          endStationText, endStationTextContainer, headerPanel, historyList, searchButton,
          startStationText, startStationTextContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is more
    // useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
