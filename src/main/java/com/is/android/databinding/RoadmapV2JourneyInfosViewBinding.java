/*
 * Binds the departure, arrival, total duration and walking views of the
 * roadmap_v2_journey_infos_view layout, whose root is a ConstraintLayout, into final fields. The
 * inflate methods inflate the layout without attaching it, optionally add the root to a parent,
 * and then call bind. bind finds seven children in a fixed order and throws a NullPointerException
 * naming the first id that is absent. The constructor is private, so bind is the only way to
 * create an instance.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2JourneyInfosViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView walkIcon;

  @NonNull
  public final TextView walkingDurationText;

  /**
   * Stores the views as given; bind calls this only after all seven lookups have succeeded.
   */
  private RoadmapV2JourneyInfosViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrivalLayout, @NonNull TextView arrivalText,
      @NonNull LinearLayout departureLayout, @NonNull TextView departureText,
      @NonNull TextView durationText, @NonNull ImageView walkIcon,
      @NonNull TextView walkingDurationText) {
    this.rootView = rootView;
    this.arrivalLayout = arrivalLayout;
    this.arrivalText = arrivalText;
    this.departureLayout = departureLayout;
    this.departureText = departureText;
    this.durationText = durationText;
    this.walkIcon = walkIcon;
    this.walkingDurationText = walkingDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.roadmap_v2_journey_infos_view, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If walkIcon is absent, the first five lookups succeed, the break leaves id at R.id.walkIcon,
    // the exception names that resource, and walking_duration_text is never looked up.
    missingId: {
      id = R.id.arrival_layout;
      LinearLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrival_text;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departure_text;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.walkIcon;
      ImageView walkIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkIcon == null) {
        break missingId;
      }

      id = R.id.walking_duration_text;
      TextView walkingDurationText = ViewBindings.findChildViewById(rootView, id);
      if (walkingDurationText == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById checks only descendants; a
      // non-ConstraintLayout root throws ClassCastException.
      return new RoadmapV2JourneyInfosViewBinding((ConstraintLayout) rootView, arrivalLayout,
          arrivalText, departureLayout, departureText, durationText, walkIcon, walkingDurationText);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
