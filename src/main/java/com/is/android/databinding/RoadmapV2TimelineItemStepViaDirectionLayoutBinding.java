/*
 * Binds roadmap_v2_timeline_item_step_via_direction_layout, whose ConstraintLayout root also
 * serves as the viaDirectionLayout field. inflate inflates without attaching, adds the root to
 * parent if asked, and passes it to bind. bind resolves the icon, text and title children by id
 * before calling the private constructor. The first absent child ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepViaDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viaDirectionIcon;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout viaDirectionLayout;

  @NonNull
  public final TextView viaDirectionText;

  @NonNull
  public final TextView viaDirectionTitle;

  private RoadmapV2TimelineItemStepViaDirectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viaDirectionIcon, @NonNull ConstraintLayout viaDirectionLayout,
      @NonNull TextView viaDirectionText, @NonNull TextView viaDirectionTitle) {
    this.rootView = rootView;
    this.viaDirectionIcon = viaDirectionIcon;
    this.viaDirectionLayout = viaDirectionLayout;
    this.viaDirectionText = viaDirectionText;
    this.viaDirectionTitle = viaDirectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViaDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViaDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the returned view equal to the layout root;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_via_direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViaDirectionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.via_direction_icon;
      ImageView viaDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (viaDirectionIcon == null) {
        break missingId;
      }

      // This field names the root itself, so it is cast rather than searched for, since the child
      // lookup searches only inside the root. A root of another type throws ClassCastException
      // here, after only the icon lookup has run.
      ConstraintLayout viaDirectionLayout = (ConstraintLayout) rootView;

      // Checked after the icon, so if both the icon and the text are missing, via_direction_icon
      // is reported.
      id = R.id.via_direction_text;
      TextView viaDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (viaDirectionText == null) {
        break missingId;
      }

      id = R.id.via_direction_title;
      TextView viaDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaDirectionTitle == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepViaDirectionLayoutBinding((ConstraintLayout) rootView,
          viaDirectionIcon, viaDirectionLayout, viaDirectionText, viaDirectionTitle);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed,
    // e.g. R.id.via_direction_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
