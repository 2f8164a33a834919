/*
 * Binds a layout made of a single TextView root and exposes it only through getRoot, since there
 * are no child views to look up. inflate builds the view without attaching, adds it to the parent
 * when asked, and passes it to bind, which only checks for null and casts.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TripFirstSearchLastTripSearchesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TripFirstSearchLastTripSearchesHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked; a root other than a TextView throws ClassCastException.
    return new TripFirstSearchLastTripSearchesHeaderBinding((TextView) rootView);
  }
}
