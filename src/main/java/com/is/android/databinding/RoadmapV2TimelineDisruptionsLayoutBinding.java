/*
 * Binds a disruptions section made of a FrameLayout header, an arrow image, a label text and a
 * StopsExpandableLayout for the disruptions content. The layout is inflated into the caller's
 * parent, which then serves as the root. bind resolves the four ids in order and throws for the
 * first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

public final class RoadmapV2TimelineDisruptionsLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View because it is the caller's parent rather than an inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout stepAlertTrafficHeader;

  @NonNull
  public final ImageView stepAlertTrafficHeaderArrow;

  @NonNull
  public final TextView stepAlertTrafficHeaderLabel;

  @NonNull
  public final StopsExpandableLayout stepDisruptionsExpandable;

  private RoadmapV2TimelineDisruptionsLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout stepAlertTrafficHeader, @NonNull ImageView stepAlertTrafficHeaderArrow,
      @NonNull TextView stepAlertTrafficHeaderLabel,
      @NonNull StopsExpandableLayout stepDisruptionsExpandable) {
    this.rootView = rootView;
    this.stepAlertTrafficHeader = stepAlertTrafficHeader;
    this.stepAlertTrafficHeaderArrow = stepAlertTrafficHeaderArrow;
    this.stepAlertTrafficHeaderLabel = stepAlertTrafficHeaderLabel;
    this.stepDisruptionsExpandable = stepDisruptionsExpandable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the @NonNull
    // annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's children into parent; calling inflate twice on the same parent adds two
    // sets.
    inflater.inflate(R.layout.roadmap_v2_timeline_disruptions_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup reaches the throw.
    int id;
    missingId: {
      // Order matters for the error. If the header is present but the arrow is missing, id is
      // R.id.step_alert_traffic_header_arrow when the block exits, and that name is reported.
      id = R.id.step_alert_traffic_header;
      FrameLayout stepAlertTrafficHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeader == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_arrow;
      ImageView stepAlertTrafficHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeaderArrow == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_label;
      TextView stepAlertTrafficHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeaderLabel == null) {
        break missingId;
      }

      id = R.id.step_disruptions_expandable;
      StopsExpandableLayout stepDisruptionsExpandable = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionsExpandable == null) {
        break missingId;
      }

      return new RoadmapV2TimelineDisruptionsLayoutBinding(rootView, stepAlertTrafficHeader,
          stepAlertTrafficHeaderArrow, stepAlertTrafficHeaderLabel, stepDisruptionsExpandable);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
