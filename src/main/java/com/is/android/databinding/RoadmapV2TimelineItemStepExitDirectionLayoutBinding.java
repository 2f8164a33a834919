/*
 * Gives typed access to the views of the exit-direction row layout. Both inflate overloads build
 * the view tree and pass its root to bind, which finds the icon and the text children by id. If
 * both exist, bind wraps them and the root into an instance whose fields are final. If a child is
 * missing, bind throws a NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepExitDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitDirectionIcon;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root view for it
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout exitDirectionLayout;

  @NonNull
  public final TextView exitDirectionText;

  private RoadmapV2TimelineItemStepExitDirectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitDirectionIcon, @NonNull LinearLayout exitDirectionLayout,
      @NonNull TextView exitDirectionText) {
    this.rootView = rootView;
    this.exitDirectionIcon = exitDirectionIcon;
    this.exitDirectionLayout = exitDirectionLayout;
    this.exitDirectionText = exitDirectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // inflated layout rather than at parent. Because of the addView call below, attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_exit_direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.exit_direction_icon;
      ImageView exitDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      LinearLayout exitDirectionLayout = (LinearLayout) rootView;

      id = R.id.exit_direction_text;
      TextView exitDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionText == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepExitDirectionLayoutBinding((LinearLayout) rootView,
          exitDirectionIcon, exitDirectionLayout, exitDirectionText);
    }
    // For example, a missing text view leaves id at R.id.exit_direction_text, and getResourceName
    // turns it into a name of the form package:id/exit_direction_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
