/*
 * Binds layout_stop_point_direction: a RelativeLayout root, also exposed as
 * headerDirectionStopContainer, with a change-direction ImageButton and two TextViews for the
 * destination label and text. bind looks these up in order, doing the root cast between the button
 * and the labels, and throws naming the first missing id. inflate builds the view detached,
 * attaches it if asked, then binds it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LayoutStopPointDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonChangeDirection;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final RelativeLayout headerDirectionStopContainer;

  @NonNull
  public final TextView labelDestinationStop;

  @NonNull
  public final TextView textDestinationStop;

  private LayoutStopPointDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonChangeDirection,
      @NonNull RelativeLayout headerDirectionStopContainer,
      @NonNull TextView labelDestinationStop, @NonNull TextView textDestinationStop) {
    this.rootView = rootView;
    this.buttonChangeDirection = buttonChangeDirection;
    this.headerDirectionStopContainer = headerDirectionStopContainer;
    this.labelDestinationStop = labelDestinationStop;
    this.textDestinationStop = textDestinationStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root is the layout itself; with true, inflate would return parent.
    View root = inflater.inflate(R.layout.layout_stop_point_direction, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding bind(@NonNull View rootView) {
    int id;
    // Order: button_change_direction, then label_destination_stop, then text_destination_stop; the
    // first absent one ends the block with its id kept.
    missingId: {
      id = R.id.button_change_direction;
      ImageButton buttonChangeDirection = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeDirection == null) {
        break missingId;
      }

      // Taken from the root, so it never raises the missing-id error and leaves id unchanged; a
      // root that is not a RelativeLayout throws ClassCastException here, before the label lookups
      // run.
      RelativeLayout headerDirectionStopContainer = (RelativeLayout) rootView;

      id = R.id.label_destination_stop;
      TextView labelDestinationStop = ViewBindings.findChildViewById(rootView, id);
      if (labelDestinationStop == null) {
        break missingId;
      }

      id = R.id.text_destination_stop;
      TextView textDestinationStop = ViewBindings.findChildViewById(rootView, id);
      if (textDestinationStop == null) {
        break missingId;
      }

      return new LayoutStopPointDirectionBinding((RelativeLayout) rootView, buttonChangeDirection,
          headerDirectionStopContainer, labelDestinationStop, textDestinationStop);
    }
    // id names the lookup that broke out, such as label_destination_stop if that one was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
