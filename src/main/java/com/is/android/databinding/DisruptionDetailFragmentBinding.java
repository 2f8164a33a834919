/*
 * Keeps typed references to the progress bar, the gone text and the line disruption layout of the
 * disruption detail layout, whose root is a ScrollView. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order, then either builds the holder or throws, naming the first id it could not find. All
 * fields are final and are set once in the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class DisruptionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar disruptionDetailProgress;

  @NonNull
  public final TextView disruptionGone;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  private DisruptionDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar disruptionDetailProgress, @NonNull TextView disruptionGone,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.disruptionDetailProgress = disruptionDetailProgress;
    this.disruptionGone = disruptionGone;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind gets the layout's own
    // root rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.disruption_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, which
    // skips the return.
    missingId: {
      id = R.id.disruption_detail_progress;
      ProgressBar disruptionDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDetailProgress == null) {
        break missingId;
      }

      id = R.id.disruption_gone;
      TextView disruptionGone = ViewBindings.findChildViewById(rootView, id);
      if (disruptionGone == null) {
        break missingId;
      }

      id = R.id.line_disruption_view;
      LineDisruptionLayout lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here.
      return new DisruptionDetailFragmentBinding((ScrollView) rootView, disruptionDetailProgress,
          disruptionGone, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
