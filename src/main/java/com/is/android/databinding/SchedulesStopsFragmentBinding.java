/*
 * Binds the schedules_stops_fragment layout, whose single required child is a
 * FastScrollRecyclerView exposed as recycleStops. inflate creates the layout and passes its root
 * to bind. bind resolves that one id under the root and returns the binding, or throws
 * NullPointerException naming recycleStops when it is absent.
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
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesStopsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recycleStops;

  private SchedulesStopsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recycleStops) {
    this.rootView = rootView;
    this.recycleStops = recycleStops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.schedules_stops_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, any break here means recycleStops was not found.
    missingId: {
      id = R.id.recycleStops;
      FastScrollRecyclerView recycleStops = ViewBindings.findChildViewById(rootView, id);
      if (recycleStops == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before a binding
      // exists.
      return new SchedulesStopsFragmentBinding((LinearLayout) rootView, recycleStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
