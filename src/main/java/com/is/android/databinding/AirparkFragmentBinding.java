/*
 * Binds the airpark_fragment layout: a LinearLayout root that holds a list section and a map
 * container. The list is an included layout, so bind finds its root view by ID and hands it to
 * GenericRecyclerviewFragmentBinding.bind, exposing a nested binding instead of a raw view.
 * Lookups run in order, and the first missing ID stops the search with a NullPointerException that
 * names it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class AirparkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericRecyclerviewFragmentBinding airportParkList;

  @NonNull
  public final LinearLayout airportParkMapContainer;

  private AirparkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GenericRecyclerviewFragmentBinding airportParkList,
      @NonNull LinearLayout airportParkMapContainer) {
    this.rootView = rootView;
    this.airportParkList = airportParkList;
    this.airportParkMapContainer = airportParkMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.airpark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirparkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airport_park_list;
      // Found as a plain View because its own children are reached through the nested binding, not
      // through this class.
      View airportParkList = ViewBindings.findChildViewById(rootView, id);
      if (airportParkList == null) {
        break missingId;
      }
      // The nested bind runs before the map container is looked up, so any exception it raises
      // comes before the check on airport_park_map_container.
      GenericRecyclerviewFragmentBinding binding_airportParkList = GenericRecyclerviewFragmentBinding.bind(airportParkList);

      id = R.id.airport_park_map_container;
      // The container is typed as a LinearLayout; a different widget under this ID fails with
      // ClassCastException when the result is assigned.
      LinearLayout airportParkMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (airportParkMapContainer == null) {
        break missingId;
      }

      return new AirparkFragmentBinding((LinearLayout) rootView, binding_airportParkList,
          airportParkMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
