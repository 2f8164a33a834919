/*
 * Wraps an inflated flight_resume_view layout, holding its RelativeLayout root and four required
 * children: airport_text, departure_hour, imageV and town. Both inflate overloads end in bind,
 * which looks up each child under the root and either returns a binding holding all four views or
 * throws, naming the first ID it could not find. Callers read the public view fields directly, and
 * the binding keeps no other state.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FlightResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airportText;

  @NonNull
  public final TextView departureHour;

  @NonNull
  public final ImageView imageV;

  @NonNull
  public final TextView town;

  private FlightResumeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView airportText,
      @NonNull TextView departureHour, @NonNull ImageView imageV, @NonNull TextView town) {
    this.rootView = rootView;
    this.airportText = airportText;
    this.departureHour = departureHour;
    this.imageV = imageV;
    this.town = town;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind runs on the new root, then attaches by hand when
   * asked; with attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block leaves it on the first
    // missing child; e.g. if airport_text resolves but departure_hour does not, the message names
    // departure_hour and the later lookups never run.
    missingId: {
      id = R.id.airport_text;
      TextView airportText = ViewBindings.findChildViewById(rootView, id);
      if (airportText == null) {
        break missingId;
      }

      id = R.id.departure_hour;
      TextView departureHour = ViewBindings.findChildViewById(rootView, id);
      if (departureHour == null) {
        break missingId;
      }

      id = R.id.imageV;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.town;
      TextView town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FlightResumeViewBinding((RelativeLayout) rootView, airportText, departureHour,
          imageV, town);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
