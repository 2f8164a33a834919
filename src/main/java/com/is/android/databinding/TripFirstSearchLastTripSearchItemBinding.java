/*
 * Binds a search-history item layout whose LinearLayout root holds two nested sub-layouts, each
 * wrapped in its own LastTripSearchOdViewBinding, plus a name text, a via container and its title.
 * bind resolves the IDs in the order from, name, to, via, viaTitle. Each sub-layout view is found
 * by ID and then handed to LastTripSearchOdViewBinding.bind. A missing ID at this level ends in a
 * NullPointerException naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class TripFirstSearchLastTripSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * from and to are holder objects for sub-layouts, not views themselves.
   */
  @NonNull
  public final LastTripSearchOdViewBinding from;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout odAndViaLayout;

  @NonNull
  public final LastTripSearchOdViewBinding to;

  @NonNull
  public final LinearLayout via;

  @NonNull
  public final TextView viaTitle;

  private TripFirstSearchLastTripSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LastTripSearchOdViewBinding from, @NonNull TextView name,
      @NonNull LinearLayout odAndViaLayout, @NonNull LastTripSearchOdViewBinding to,
      @NonNull LinearLayout via, @NonNull TextView viaTitle) {
    this.rootView = rootView;
    this.from = from;
    this.name = name;
    this.odAndViaLayout = odAndViaLayout;
    this.to = to;
    this.via = via;
    this.viaTitle = viaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from;
      // Looked up as a plain View because only its presence is checked here; the nested bind then
      // handles what is inside it.
      View from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }
      // Runs before the name lookup, so the from sub-layout is bound even if a later ID turns out
      // to be missing.
      LastTripSearchOdViewBinding binding_from = LastTripSearchOdViewBinding.bind(from);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // odAndViaLayout is the root itself, taken by cast rather than by ID, so it is the same
      // object getRoot returns.
      LinearLayout odAndViaLayout = (LinearLayout) rootView;

      id = R.id.to;
      View to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }
      LastTripSearchOdViewBinding binding_to = LastTripSearchOdViewBinding.bind(to);

      id = R.id.via;
      LinearLayout via = ViewBindings.findChildViewById(rootView, id);
      if (via == null) {
        break missingId;
      }

      id = R.id.viaTitle;
      TextView viaTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaTitle == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings, not the raw from and to views.
      return new TripFirstSearchLastTripSearchItemBinding((LinearLayout) rootView, binding_from,
          name, odAndViaLayout, binding_to, via, viaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
