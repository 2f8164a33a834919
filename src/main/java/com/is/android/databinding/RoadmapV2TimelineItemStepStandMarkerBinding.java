/*
 * Binds the stand-marker layout, whose RelativeLayout root holds two images and a text. The
 * inflate overloads inflate the layout resource and hand its root to bind. bind finds img,
 * stepMarkerImg and text by id, in that order, and returns a holder with final typed fields. If
 * any of them is missing, bind throws a NullPointerException naming the first id it could not
 * find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepStandMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, while the marker image and the text use the AppCompat widget
   * types.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatImageView stepMarkerImg;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Unlike the other layout bindings here, the root is exposed only through getRoot(), not through
   * an extra public field.
   */
  private RoadmapV2TimelineItemStepStandMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull AppCompatImageView stepMarkerImg,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.stepMarkerImg = stepMarkerImg;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated RelativeLayout; attachToParent true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, and id then names the missing view for the error message.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.step_marker_img;
      AppCompatImageView stepMarkerImg = ViewBindings.findChildViewById(rootView, id);
      if (stepMarkerImg == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new RoadmapV2TimelineItemStepStandMarkerBinding((RelativeLayout) rootView, img,
          stepMarkerImg, text);
    }
    // For example, a layout without the marker image leaves id at R.id.step_marker_img, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
