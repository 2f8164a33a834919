/*
 * Binds the three child views of the around_me_accessible_fragment layout to typed fields, so
 * callers avoid repeated view lookups. inflate builds the layout without attaching it, adds it to
 * parent only when asked, and then passes the new root to bind. bind looks up each child by id in
 * a fixed order. It returns a binding that holds all of them, or it throws with the name of the
 * first id it could not find. A binding never changes after construction, and getRoot returns the
 * same root view that bind received.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeAccessibleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView noAreas;

  @NonNull
  public final ProgressBar progress;

  private AroundMeAccessibleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nextDeparturesList, @NonNull TextView noAreas,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.nextDeparturesList = nextDeparturesList;
    this.noAreas = noAreas;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view rather than parent, so
    // bind always receives the layout root. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.around_me_accessible_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error below.
    int id;
    // Any failed lookup breaks out to the shared error path below. The return inside this block
    // runs only when all three children were found.
    missingId: {
      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.noAreas;
      TextView noAreas = ViewBindings.findChildViewById(rootView, id);
      if (noAreas == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // ends in a ClassCastException here.
      return new AroundMeAccessibleFragmentBinding((ConstraintLayout) rootView, nextDeparturesList,
          noAreas, progress);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
