/*
 * Binds three MaterialButtons for choosing a disruption time filter, added straight into a
 * caller-supplied parent. Unlike the other bindings here, inflate has no standalone overload: it
 * inflates into the parent and binds against that parent, so getRoot returns the parent rather
 * than a view of its own. bind looks up the three buttons in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class DisruptionsTimeFilterLayoutBinding implements ViewBinding {

  /**
   * Typed as plain View because it is whatever container the buttons were inflated into, not a
   * fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton timeFilterCurrentRadioButton;

  @NonNull
  public final MaterialButton timeFilterFutureRadioButton;

  @NonNull
  public final MaterialButton timeFilterTwitterRadioButton;

  private DisruptionsTimeFilterLayoutBinding(@NonNull View rootView,
      @NonNull MaterialButton timeFilterCurrentRadioButton,
      @NonNull MaterialButton timeFilterFutureRadioButton,
      @NonNull MaterialButton timeFilterTwitterRadioButton) {
    this.rootView = rootView;
    this.timeFilterCurrentRadioButton = timeFilterCurrentRadioButton;
    this.timeFilterFutureRadioButton = timeFilterFutureRadioButton;
    this.timeFilterTwitterRadioButton = timeFilterTwitterRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since the layout is inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent, and its return value is
    // not needed because bind searches the parent.
    inflater.inflate(R.layout.disruptions_time_filter_layout, parent);
    // Binding against the parent means the buttons are looked up among everything below it, not
    // just among the views added by this inflate.
    return bind(parent);
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The buttons are resolved in the order current, future, twitter; the first null exits with id
    // holding that button's id.
    missingId: {
      id = R.id.time_filter_current_radio_button;
      MaterialButton timeFilterCurrentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterCurrentRadioButton == null) {
        break missingId;
      }

      id = R.id.time_filter_future_radio_button;
      MaterialButton timeFilterFutureRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterFutureRadioButton == null) {
        break missingId;
      }

      id = R.id.time_filter_twitter_radio_button;
      MaterialButton timeFilterTwitterRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterTwitterRadioButton == null) {
        break missingId;
      }

      // No cast is made here, so any View type is accepted as the root.
      return new DisruptionsTimeFilterLayoutBinding(rootView, timeFilterCurrentRadioButton,
          timeFilterFutureRadioButton, timeFilterTwitterRadioButton);
    }
    // For example, if only the twitter button is absent, the message carries the full resource
    // name of time_filter_twitter_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
