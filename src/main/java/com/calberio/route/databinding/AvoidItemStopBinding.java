/*
 * View binding for one avoided-stop row, holding its root LinearLayout (also exposed as
 * rootLayout) and the stop's name text. inflate creates the row and hands it to bind. bind
 * requires the stopName child and otherwise throws a NullPointerException naming the missing id.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.route.R;

/**
 * Typed references to the views of avoid_item_stop.
 */
public final class AvoidItemStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stopName;

  private AvoidItemStopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avoid_item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AvoidItemStopBinding((LinearLayout) rootView, (LinearLayout) rootView, stopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
